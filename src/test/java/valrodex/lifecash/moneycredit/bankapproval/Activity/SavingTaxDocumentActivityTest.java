/*
 * Robolectric tests for the savings tax document step, built on the shared PictureSteps helpers. A
 * gallery pick must be stored under the panFront key and shown. Submit sets the third savings KYC
 * flag, opens the savings photo proof screen and finishes this one. Submit without a picture
 * leaves the flag unset, and a camera picture must still be cropped after recreation.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.AppPreferences;
import valrodex.lifecash.moneycredit.bankapproval.R;
import valrodex.lifecash.moneycredit.bankapproval.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class SavingTaxDocumentActivityTest {

    @Test
    public void keepsPanCardThenPhotoProofOpens() throws Exception {
        SavingTaxDocumentActivity activity = Robolectric.buildActivity(SavingTaxDocumentActivity.class).setup().get();
        PictureSteps.pickFromGallery(activity);
        PictureSteps.assertStoredAndShown("panFront", activity.findViewById(R.id.imageView));
        activity.findViewById(R.id.btnSubmit).performClick();
        // The flag and the next screen are checked only after TestSupport.yes().
        TestSupport.yes();
        assertTrue(AppPreferences.isSavingKyc3Done());
        assertEquals(SavingPhotoProofActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void submitWithoutPictureStaysHere() {
        // The helper builds its own activity from the class and clicks the given button; the flag
        // check after it adds this step's state.
        PictureSteps.assertAsksForPicture(SavingTaxDocumentActivity.class, R.id.btnSubmit);
        assertFalse(AppPreferences.isSavingKyc3Done());
    }

    @Test
    public void cameraPictureIsCroppedAfterRecreation() {
        PictureSteps.assertCameraPictureSurvivesRecreation(SavingTaxDocumentActivity.class);
    }
}
