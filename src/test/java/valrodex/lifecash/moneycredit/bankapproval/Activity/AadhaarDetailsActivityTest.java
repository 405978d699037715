/*
 * Tests the combined Aadhaar screen, which has one tile for each side. Each tile opens a dialog
 * with camera and gallery choices, and the picked picture is stored under that side's key. Next
 * opens the PAN front screen after confirmation, but only when both sides have pictures. A camera
 * picture must still be stored when the activity is recreated while the camera is open.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;

import valrodex.lifecash.moneycredit.bankapproval.R;
import valrodex.lifecash.moneycredit.bankapproval.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class AadhaarDetailsActivityTest {

    @Test
    public void eachSideIsStoredUnderItsKeyAndNextOpensPanFront() throws IOException {
        AadhaarDetailsActivity activity = Robolectric.buildActivity(AadhaarDetailsActivity.class).setup().get();
        activity.findViewById(R.id.imgBack).performClick();
        PictureSteps.pickInOpenDialog(activity);
        // Only the tapped side is written, which shows that the back tile is tied to the
        // aadhaarBack key and not to the other side.
        assertFalse(PictureSteps.stored("aadhaarBack").isEmpty());
        assertTrue(PictureSteps.stored("aadhaarFront").isEmpty());

        activity.findViewById(R.id.imgFront).performClick();
        PictureSteps.pickInOpenDialog(activity);
        assertFalse(PictureSteps.stored("aadhaarFront").isEmpty());

        // With both sides stored, Next asks for confirmation and then replaces this screen with
        // the PAN front screen.
        activity.findViewById(R.id.btnNext).performClick();
        TestSupport.yes();
        assertEquals(PanFrontActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nextWithoutPicturesStays() {
        // A side never stored decodes to no picture, as on a device.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        AadhaarDetailsActivity activity = Robolectric.buildActivity(AadhaarDetailsActivity.class).setup().get();
        activity.findViewById(R.id.btnNext).performClick();
        // With no stored sides, Next only shows a toast, opens nothing, and keeps the screen open.
        assertEquals("Please upload front and back image", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void cameraPhotoIsStoredAfterScreenIsRecreated() throws IOException {
        // The controller is kept so that the same activity can be recreated in the middle of the
        // flow.
        ActivityController<AadhaarDetailsActivity> controller = Robolectric.buildActivity(AadhaarDetailsActivity.class).setup();
        controller.get().findViewById(R.id.imgBack).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.llCamera).performClick();
        IntentForResult camera = shadowOf(controller.get()).getNextStartedActivityForResult();
        // The test writes the JPEG itself at the output location the activity gave to the camera,
        // acting as the camera app.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = controller.get().getContentResolver().openOutputStream(output)) {
            PictureSteps.picture().compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result is delivered to the new instance. The side is stored only if that instance
        // still knows which side and which file the photo was for.
        AadhaarDetailsActivity recreated = controller.recreate().get();
        shadowOf(recreated).receiveResult(camera.intent, Activity.RESULT_OK, null);
        PictureSteps.answerCrop(recreated, shadowOf(recreated).getNextStartedActivityForResult());
        assertFalse(PictureSteps.stored("aadhaarBack").isEmpty());
    }
}
