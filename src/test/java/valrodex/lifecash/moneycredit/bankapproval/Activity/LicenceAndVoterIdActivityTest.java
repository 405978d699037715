package valrodex.lifecash.moneycredit.bankapproval.Activity;

import static org.junit.Assert.assertEquals;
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

import java.util.Arrays;

import valrodex.lifecash.moneycredit.bankapproval.R;
import valrodex.lifecash.moneycredit.bankapproval.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class LicenceAndVoterIdActivityTest {

    private static void picksPictureThenLeaves(Class<? extends Activity> screen, String key) throws Exception {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        PictureSteps.pickFromGallery(activity);
        PictureSteps.assertStoredAndShown(key, activity.findViewById(R.id.imageView));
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
        for (Class<? extends Activity> screen : Arrays.asList(LicenceFrontActivity.class, LicenceBackActivity.class,
                VoterIdFrontActivity.class, VoterIdBackActivity.class)) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
            IntentForResult camera = PictureSteps.openCamera(controller.get());
            Activity recreated = controller.recreate().get();
            shadowOf(recreated).receiveResult(camera.intent, Activity.RESULT_OK, null);
            IntentForResult crop = shadowOf(recreated).getNextStartedActivityForResult();
            assertEquals(screen.getSimpleName(), camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT), crop.intent.getData());
        }
    }
}
