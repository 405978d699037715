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
        assertFalse(PictureSteps.stored("panFront").isEmpty());

        activity.findViewById(R.id.btnSubmit).performClick();
        TestSupport.yes();
        assertTrue(AppPreferences.isKyc3Done());
        assertEquals(PhotoProofActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void submitWithoutPictureStays() {
        // No stored picture decodes to none, as on a device.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        TaxDocumentActivity activity = Robolectric.buildActivity(TaxDocumentActivity.class).setup().get();
        activity.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please select image", ShadowToast.getTextOfLatestToast());
        assertFalse(AppPreferences.isKyc3Done());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void cameraPictureSurvivesRecreation() {
        ActivityController<TaxDocumentActivity> controller = Robolectric.buildActivity(TaxDocumentActivity.class).setup();
        IntentForResult camera = PictureSteps.openCamera(controller.get());
        Activity recreated = controller.recreate().get();
        shadowOf(recreated).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertEquals(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT),
                shadowOf(recreated).getNextStartedActivityForResult().intent.getData());
    }
}
