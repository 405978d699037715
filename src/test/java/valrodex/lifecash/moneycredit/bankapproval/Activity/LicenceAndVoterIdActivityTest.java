/*
 * Runs one shared picture flow against four document screens. Each screen picks an image from the
 * gallery, must store it under its own key and show it, then finishes on submit. A fifth test
 * checks, for every screen, that a camera capture still reaches cropping after the screen is
 * recreated. All picture handling goes through the PictureSteps helpers.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import valrodex.lifecash.moneycredit.bankapproval.R;
import valrodex.lifecash.moneycredit.bankapproval.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class LicenceAndVoterIdActivityTest {

    /**
     * screen must contain imageView and btnSubmit views. key is the storage key the picked picture
     * is expected under, and it differs for each screen.
     */
    private static void picksPictureThenLeaves(Class<? extends Activity> screen, String key) throws Exception {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        PictureSteps.pickFromGallery(activity);
        PictureSteps.assertStoredAndShown(key, activity.findViewById(R.id.imageView));
        // Submit is only expected to end the screen; no next screen is checked.
        activity.findViewById(R.id.btnSubmit).performClick();
        TestSupport.yes();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void licenceFrontKeepsPicture() throws Exception {
        picksPictureThenLeaves(LicenceFrontActivity.class, "licenceFront");
    }

    @Test
    public void licenceBackKeepsPicture() throws Exception {
        picksPictureThenLeaves(LicenceBackActivity.class, "licenceBack");
    }

    @Test
    public void voterIdFrontKeepsPicture() throws Exception {
        picksPictureThenLeaves(VoterIdFrontActivity.class, "voterIdFront");
    }

    @Test
    public void voterIdBackKeepsPicture() throws Exception {
        picksPictureThenLeaves(VoterIdBackActivity.class, "voterIdBack");
    }

    @Test
    public void cameraPhotoIsCroppedAfterScreenIsRecreated() {
        // Each screen is checked in turn on its own instance, so a failure stops at the first
        // screen that loses the capture.
        PictureSteps.assertCameraPictureSurvivesRecreation(LicenceFrontActivity.class);
        PictureSteps.assertCameraPictureSurvivesRecreation(LicenceBackActivity.class);
        PictureSteps.assertCameraPictureSurvivesRecreation(VoterIdFrontActivity.class);
        PictureSteps.assertCameraPictureSurvivesRecreation(VoterIdBackActivity.class);
    }
}
