package valrodex.lifecash.moneycredit.bankapproval.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;

import app.core.AppPreferences;
import valrodex.lifecash.moneycredit.bankapproval.R;
import valrodex.lifecash.moneycredit.bankapproval.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class SignatureActivityTest {

    @Test
    public void keepsSignatureAndMarksItsStep() throws Exception {
        SignatureActivity activity = Robolectric.buildActivity(SignatureActivity.class).setup().get();
        PictureSteps.pickFromGallery(activity);
        PictureSteps.assertStoredAndShown("signature", activity.findViewById(R.id.imageView));
        assertFalse(AppPreferences.isSavingKyc5Done());
        activity.findViewById(R.id.btnSubmit).performClick();
        assertTrue(AppPreferences.isSavingKyc5Done());
        TestSupport.yes();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void submitWithoutPictureStaysHere() {
        // An empty preference decodes to no picture, as on a device.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        SignatureActivity activity = Robolectric.buildActivity(SignatureActivity.class).setup().get();
        activity.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please select image", ShadowToast.getTextOfLatestToast());
        assertFalse(AppPreferences.isSavingKyc5Done());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void cameraPictureIsCroppedAfterRecreation() {
        ActivityController<SignatureActivity> controller = Robolectric.buildActivity(SignatureActivity.class).setup();
        IntentForResult camera = PictureSteps.openCamera(controller.get());
        Activity activity = controller.recreate().get();
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertEquals(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT),
                shadowOf(activity).getNextStartedActivityForResult().intent.getData());
    }
}
