/*
 * Robolectric tests for the regular, non-savings tax document step. The pick test checks only that
 * something non-empty is stored under panFront, and submit must set the third KYC flag, open
 * PhotoProofActivity and finish. The no-picture and camera-recreation cases reuse the shared
 * PictureSteps helpers.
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

import java.io.IOException;

import app.core.AppPreferences;
import valrodex.lifecash.moneycredit.bankapproval.R;
import valrodex.lifecash.moneycredit.bankapproval.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class TaxDocumentActivityTest {

    @Test
    public void pictureIsStoredAndSubmitOpensPhotoProof() throws IOException {
        TaxDocumentActivity activity = Robolectric.buildActivity(TaxDocumentActivity.class).setup().get();
        PictureSteps.pickFromGallery(activity);
        // Any non-empty stored value passes; unlike the savings variant, this test does not check
        // the image view.
        assertFalse(PictureSteps.stored("panFront").isEmpty());

        activity.findViewById(R.id.btnSubmit).performClick();
        // The flag and the next screen are checked only after TestSupport.yes().
        TestSupport.yes();
        assertTrue(AppPreferences.isKyc3Done());
        assertEquals(PhotoProofActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void submitWithoutPictureStays() {
        PictureSteps.assertAsksForPicture(TaxDocumentActivity.class, R.id.btnSubmit);
        assertFalse(AppPreferences.isKyc3Done());
    }

    @Test
    public void cameraPictureSurvivesRecreation() {
        PictureSteps.assertCameraPictureSurvivesRecreation(TaxDocumentActivity.class);
    }
}
