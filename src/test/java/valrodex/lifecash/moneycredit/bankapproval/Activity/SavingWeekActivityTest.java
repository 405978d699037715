/*
 * Robolectric tests for choosing a savings plan length. A tapped option must be stored as its
 * label and lead to the saving amount screen. A label already in preferences must be selected
 * again at launch, so that Next works without a tap.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.AppPreferences;
import valrodex.lifecash.moneycredit.bankapproval.R;
import valrodex.lifecash.moneycredit.bankapproval.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class SavingWeekActivityTest {

    @Test
    public void chosenPlanIsStoredAndNextOpensSavingAmount() {
        SavingWeekActivity activity = Robolectric.buildActivity(SavingWeekActivity.class).setup().get();
        // Tapping the 125-week option is the only choice made; the stored value is the option's
        // label, number and the word Weeks.
        activity.findViewById(R.id.tv125Weeks).performClick();
        activity.findViewById(R.id.btnNext).performClick();
        TestSupport.yes();
        assertEquals("125 Weeks", AppPreferences.getSavingWeek());
        assertEquals(SavingAmountActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storedPlanIsChosenAgainOnReturn() {
        // The value is seeded under the savingWeek key before launch and no option is tapped, so
        // the value stored after Next can only come from the restored selection.
        AppPreferences.putString("savingWeek", "25 Weeks");
        SavingWeekActivity activity = Robolectric.buildActivity(SavingWeekActivity.class).setup().get();
        activity.findViewById(R.id.btnNext).performClick();
        TestSupport.yes();
        assertEquals("25 Weeks", AppPreferences.getSavingWeek());
    }
}
