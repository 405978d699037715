/*
 * Robolectric tests for the savings signature step, built on the shared PictureSteps helpers. A
 * gallery picture is stored under the signature key and shown, and submit sets the fifth savings
 * KYC flag and finishes the screen. The no-picture and recreated-camera cases come from the same
 * helpers as the other picture steps.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        // The flag is still false after the pick and turns true on the click itself, before
        // TestSupport.yes(); only finishing waits for that call, and no next activity is checked.
        assertFalse(AppPreferences.isSavingKyc5Done());
        activity.findViewById(R.id.btnSubmit).performClick();
        assertTrue(AppPreferences.isSavingKyc5Done());
        TestSupport.yes();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void submitWithoutPictureStaysHere() {
        PictureSteps.assertAsksForPicture(SignatureActivity.class, R.id.btnSubmit);
        assertFalse(AppPreferences.isSavingKyc5Done());
    }

    @Test
    public void cameraPictureIsCroppedAfterRecreation() {
        PictureSteps.assertCameraPictureSurvivesRecreation(SignatureActivity.class);
    }
}
