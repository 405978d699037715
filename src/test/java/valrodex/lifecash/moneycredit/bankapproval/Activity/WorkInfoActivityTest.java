/*
 * Robolectric test for the work info step. It picks one option in each of three selectors, presses
 * Next and checks that the labels are stored in AppPreferences, sent in the saved user data and
 * followed by BankInfoNewActivity. Setup and reading back what was sent come from
 * BankInfoNewActivityTest's static helpers.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import app.core.AppPreferences;
import valrodex.lifecash.moneycredit.bankapproval.R;
import valrodex.lifecash.moneycredit.bankapproval.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class WorkInfoActivityTest {

    @Test
    public void choicesAreStoredAndSentThenBankInfoNewOpens() {
        BankInfoNewActivityTest.freshUser();
        WorkInfoActivity activity = Robolectric.buildActivity(WorkInfoActivity.class).setup().get();
        // TestSupport.pick chooses the option at the given index and returns its label, so index 1
        // of the employment list is Part Time, index 2 of the salary list is the 15000 to 30000
        // band, and index 3 of family income is the open 50000-plus band.
        assertEquals("Part Time", TestSupport.pick(activity, R.id.etEmploymentType, 1));
        assertEquals("15000~30000", TestSupport.pick(activity, R.id.etMonthlySalary, 2));
        assertEquals("50000+", TestSupport.pick(activity, R.id.etMonthlyFamilyIncome, 3));
        activity.findViewById(R.id.btnNext).performClick();
        assertEquals("Part Time", AppPreferences.getEmploymentType());
        assertEquals("15000~30000", AppPreferences.getMonthlyIncome());
        assertEquals("50000+", AppPreferences.getFamilyIncome());
        // Each label must be sent under its own key, and the income keys differ from the view
        // names.
        Map<?, ?> sent = BankInfoNewActivityTest.savedUserData();
        assertEquals("Part Time", sent.get("employmentType"));
        assertEquals("15000~30000", sent.get("monthlyIncome"));
        assertEquals("50000+", sent.get("familyIncome"));
        assertEquals(BankInfoNewActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
