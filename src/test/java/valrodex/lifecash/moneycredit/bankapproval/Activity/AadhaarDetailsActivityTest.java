package valrodex.lifecash.moneycredit.bankapproval.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import valrodex.lifecash.moneycredit.bankapproval.R;
import valrodex.lifecash.moneycredit.bankapproval.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class AadhaarDetailsActivityTest {

    @Test
    public void eachSideIsStoredUnderItsKeyAndNextOpensPanFront() throws IOException {
        AadhaarDetailsActivity activity = Robolectric.buildActivity(AadhaarDetailsActivity.class).setup().get();
        activity.findViewById(R.id.imgBack).performClick();
        PictureSteps.pickInOpenDialog(activity);
        assertFalse(PictureSteps.stored("aadhaarBack").isEmpty());
        assertTrue(PictureSteps.stored("aadhaarFront").isEmpty());

        activity.findViewById(R.id.imgFront).performClick();
        PictureSteps.pickInOpenDialog(activity);
        assertFalse(PictureSteps.stored("aadhaarFront").isEmpty());

        activity.findViewById(R.id.btnNext).performClick();
        TestSupport.yes();
        assertEquals(PanFrontActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
