/*
 * Tests the salary slip picture step. A camera picture goes through cropping, is stored as a
 * bitmap preference and is shown, and submit with Yes then opens the salary date screen. A
 * cancelled camera result must start no crop and store nothing. A crop error must leave the last
 * stored picture unchanged. The picture flow itself is driven by the shared picture steps.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.IOException;

import app.core.AppPreferences;
import valrodex.lifecash.moneycredit.bankapproval.R;
import valrodex.lifecash.moneycredit.bankapproval.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class FinancialDetailsActivityTest {
    @Test
    public void salarySlipIsStoredAndShownThenSalaryDateOpens() throws IOException {
        FinancialDetailsActivity activity = Robolectric.buildActivity(FinancialDetailsActivity.class).setup().get();
        PictureSteps.takeWithCamera(activity);
        assertNotNull(AppPreferences.getSalarySlipBitmap());
        ImageView image = activity.findViewById(R.id.imageView);
        // The drawable may appear only after later work, so the test waits for it instead of
        // checking at once.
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
        ShadowActivity.IntentForResult camera = PictureSteps.openCamera(activity);
        // A cancelled camera result carries no data, so no crop request may follow and the stored
        // slip stays empty.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals("", AppPreferences.prefs.getString("salarySlip", ""));

        PictureSteps.takeWithCamera(activity);
        // Kept so it can be compared after the failed crop.
        String stored = AppPreferences.prefs.getString("salarySlip", "");
        ShadowActivity.IntentForResult request = PictureSteps.cropRequestAfterCamera(activity);
        // A crop error result with an exception extra must leave the stored picture exactly as it
        // was.
        Intent failure = new Intent().putExtra(CropImageActivity.EXTRA_ERROR, new IOException("no picture"));
        shadowOf(activity).receiveResult(request.intent, CropImageActivity.RESULT_ERROR, failure);
        assertEquals(stored, AppPreferences.prefs.getString("salarySlip", ""));
    }

    @Test
    public void submitWithoutPictureStays() {
        PictureSteps.assertAsksForPicture(FinancialDetailsActivity.class, R.id.btnSubmit);
    }

    @Test
    public void cameraPictureSurvivesRecreation() {
        PictureSteps.assertCameraPictureSurvivesRecreation(FinancialDetailsActivity.class);
    }
}
