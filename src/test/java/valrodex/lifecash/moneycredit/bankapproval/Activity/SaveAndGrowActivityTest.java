/*
 * Checks that the save-and-grow screen's next button opens the saving-week screen and finishes
 * itself, so back does not return to it.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import valrodex.lifecash.moneycredit.bankapproval.R;

@RunWith(RobolectricTestRunner.class)
public class SaveAndGrowActivityTest {

    @Test
    public void nextOpensSavingWeek() {
        SaveAndGrowActivity activity = Robolectric.buildActivity(SaveAndGrowActivity.class).setup().get();
        activity.findViewById(R.id.btnNext).performClick();
        assertEquals(SavingWeekActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
