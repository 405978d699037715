/*
 * Tests the two Aadhaar picture screens through the shared PictureSteps helpers. The front screen
 * gets its picture from the camera and the back screen from the gallery. Each picture must be
 * stored under its own preference key and shown in the image view. Submit closes the screen only
 * after the confirmation dialog is answered yes. Other tests check that cancelled or failed steps
 * leave stored data as it was, and that a camera picture still reaches the crop step after the
 * activity is recreated.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.File;

import app.core.AppPreferences;
import valrodex.lifecash.moneycredit.bankapproval.R;
import valrodex.lifecash.moneycredit.bankapproval.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class AadhaarActivityTest {

    @Test
    public void frontTakesPictureWithCamera() throws Exception {
        AadhaarFrontActivity activity = Robolectric.buildActivity(AadhaarFrontActivity.class).setup().get();
        PictureSteps.takeWithCamera(activity);
        PictureSteps.assertStoredAndShown("aadhaarFront", activity.findViewById(R.id.imageView));
        activity.findViewById(R.id.btnSubmit).performClick();
        // Submit only closes the screen after the confirmation dialog is answered yes.
        TestSupport.yes();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backPicksPictureFromGallery() throws Exception {
        AadhaarBackActivity activity = Robolectric.buildActivity(AadhaarBackActivity.class).setup().get();
        PictureSteps.pickFromGallery(activity);
        PictureSteps.assertStoredAndShown("aadhaarBack", activity.findViewById(R.id.imageView));
        activity.findViewById(R.id.btnSubmit).performClick();
        TestSupport.yes();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelledOrFailedStepsKeepWhatIsStored() {
        AadhaarFrontActivity activity = Robolectric.buildActivity(AadhaarFrontActivity.class).setup().get();
        // This file is never written, so any step that uses it has no picture to read.
        File missing = new File(activity.getCacheDir(), "missing.jpg");
        IntentForResult camera = PictureSteps.openCamera(activity);
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
        // Cancelling the camera must not go on to start a crop.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        IntentForResult crop = PictureSteps.pick(activity, missing);
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_CANCELED, null);
        // Cancelling the crop as well leaves the key unset, not set to an empty value.
        assertFalse(AppPreferences.prefs.contains("aadhaarFront"));

        String stored = PictureSteps.encoded();
        // A value stored earlier lets the test show that a failed crop does not overwrite it.
        AppPreferences.putString("aadhaarFront", stored);
        PictureSteps.answerCrop(activity, PictureSteps.pick(activity, missing));
        assertEquals(stored, AppPreferences.prefs.getString("aadhaarFront", null));
    }

    @Test
    public void cameraPhotoIsCroppedAfterScreenIsRecreated() {
        // Both screens are checked because each one keeps its own pending camera state.
        PictureSteps.assertCameraPictureSurvivesRecreation(AadhaarFrontActivity.class);
        PictureSteps.assertCameraPictureSurvivesRecreation(AadhaarBackActivity.class);
    }
}
