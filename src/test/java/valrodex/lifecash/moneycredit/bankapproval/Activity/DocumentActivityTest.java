/*
 * Tests the document upload step: the title follows the stored document type, and a picked picture
 * is stored and shown. Submit with Yes then marks the KYC step done and opens bank details while
 * this screen finishes. Submitting with no picture, and recreating after a camera picture, are
 * checked through the shared picture steps.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.AppPreferences;
import valrodex.lifecash.moneycredit.bankapproval.R;
import valrodex.lifecash.moneycredit.bankapproval.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class DocumentActivityTest {

    @Test
    public void keepsDocumentThenBankDetailsOpen() throws Exception {
        // Stored before the screen is built, since the title is made from this type at creation:
        // "Passport" gives "Add Passport".
        AppPreferences.putString("documentType", "Passport");
        DocumentActivity activity = Robolectric.buildActivity(DocumentActivity.class).setup().get();
        assertEquals("Add Passport", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        PictureSteps.pickFromGallery(activity);
        PictureSteps.assertStoredAndShown("document", activity.findViewById(R.id.imageView));
        activity.findViewById(R.id.btnSubmit).performClick();
        TestSupport.yes();
        assertTrue(AppPreferences.isKyc5Done());
        assertEquals(BankDetailsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void submitWithoutPictureStays() {
        // Submit must not go on without a picture.
        PictureSteps.assertAsksForPicture(DocumentActivity.class, R.id.btnSubmit);
        // The KYC flag must stay false, so submit stored nothing.
        assertFalse(AppPreferences.isKyc5Done());
    }

    @Test
    public void cameraPictureSurvivesRecreation() {
        PictureSteps.assertCameraPictureSurvivesRecreation(DocumentActivity.class);
    }
}
