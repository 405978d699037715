/*
 * Tests the PAN front picture step. A gallery pick must leave a stored picture under panFront, and
 * Next then starts BankInfoActivity and finishes. Pressing Next with no picture must keep the
 * screen open. Both picture steps come from the shared PictureSteps helpers.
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

import valrodex.lifecash.moneycredit.bankapproval.R;
import valrodex.lifecash.moneycredit.bankapproval.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class PanFrontActivityTest {

    @Test
    public void pictureIsStoredAndNextOpensBankInfo() throws IOException {
        PanFrontActivity activity = Robolectric.buildActivity(PanFrontActivity.class).setup().get();
        PictureSteps.pickFromGallery(activity);
        // A non-empty stored value is the only check on the pick; showing the picture is not
        // asserted here.
        assertFalse(PictureSteps.stored("panFront").isEmpty());

        activity.findViewById(R.id.btnNext).performClick();
        TestSupport.yes();
        assertEquals(BankInfoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void submitWithoutPictureStays() {
        // The shared check is told which button submits, because this screen uses btnNext rather
        // than btnSubmit.
        PictureSteps.assertAsksForPicture(PanFrontActivity.class, R.id.btnNext);
    }
}
