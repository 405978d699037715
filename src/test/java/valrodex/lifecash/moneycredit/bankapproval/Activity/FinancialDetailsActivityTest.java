package valrodex.lifecash.moneycredit.bankapproval.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.OutputStream;

import app.core.AppPreferences;
import app.core.ActivityUtils;
import valrodex.lifecash.moneycredit.bankapproval.R;
import valrodex.lifecash.moneycredit.bankapproval.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class FinancialDetailsActivityTest {
    /** Taps the picture, takes a 320x320 photo with the camera and returns the crop request. */
    static ShadowActivity.IntentForResult takePhoto(Activity activity) throws IOException {
        activity.findViewById(R.id.imageView).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.llCamera).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertEquals(ActivityUtils.MODE_SINGLE, camera.requestCode);
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap photo = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /** Runs the crop screen on the request and hands its result back. */
    static void crop(Activity activity, ShadowActivity.IntentForResult request) {
        assertEquals(203, request.requestCode);
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, request.intent).setup().get();
        shadowOf(activity).receiveResult(request.intent, shadowOf(cropper).getResultCode(),
                shadowOf(cropper).getResultIntent());
    }

    @Test
    public void salarySlipIsStoredAndShownThenSalaryDateOpens() throws IOException {
        FinancialDetailsActivity activity = Robolectric.buildActivity(FinancialDetailsActivity.class).setup().get();
        crop(activity, takePhoto(activity));
        assertNotNull(AppPreferences.getSalarySlipBitmap());
        ImageView image = activity.findViewById(R.id.imageView);
        assertTrue(TestSupport.settle(() -> image.getDrawable() != null));

        activity.findViewById(R.id.btnSubmit).performClick();
        TestSupport.yes();
        assertEquals(SalaryDateActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelledOrFailedPictureKeepsWhatWasStored() throws IOException {
        FinancialDetailsActivity activity = Robolectric.buildActivity(FinancialDetailsActivity.class).setup().get();
        activity.findViewById(R.id.imageView).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.llCamera).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals("", AppPreferences.prefs.getString("salarySlip", ""));

        crop(activity, takePhoto(activity));
        String stored = AppPreferences.prefs.getString("salarySlip", "");
        ShadowActivity.IntentForResult request = takePhoto(activity);
        Intent failure = new Intent().putExtra(CropImageActivity.EXTRA_ERROR, new IOException("no picture"));
        shadowOf(activity).receiveResult(request.intent, CropImageActivity.RESULT_ERROR, failure);
        assertEquals(stored, AppPreferences.prefs.getString("salarySlip", ""));
    }
}
