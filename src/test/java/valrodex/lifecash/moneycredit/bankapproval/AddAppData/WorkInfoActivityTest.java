/*
 * Robolectric test of WorkInfoActivity's three choice fields. Each field is picked by list index
 * through its choice dialog and must then show that item. Next must store all three values in
 * AppPreferences and open BankInfoActivity.
 */
package valrodex.lifecash.moneycredit.bankapproval.AddAppData;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.AppPreferences;
import valrodex.lifecash.moneycredit.bankapproval.R;
import valrodex.lifecash.moneycredit.bankapproval.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class WorkInfoActivityTest {

    @Test
    public void choicesAreStoredThenBankInfoOpens() {
        WorkInfoActivity activity = Robolectric.buildActivity(WorkInfoActivity.class).setup().get();
        // The expectations tie the test to the order of each list: index 2 of employment is
        // Freelancer, index 0 of salary is <10000, and index 1 of family income is 20000~30000.
        assertEquals("Freelancer", TestSupport.pick(activity, R.id.etEmploymentType, 2));
        assertEquals("<10000", TestSupport.pick(activity, R.id.etMonthlySalary, 0));
        assertEquals("20000~30000", TestSupport.pick(activity, R.id.etMonthlyFamilyIncome, 1));
        activity.findViewById(R.id.btnNext).performClick();
        assertEquals("Freelancer", AppPreferences.getEmploymentType());
        assertEquals("<10000", AppPreferences.getMonthlyIncome());
        assertEquals("20000~30000", AppPreferences.getFamilyIncome());
        assertEquals(BankInfoActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
