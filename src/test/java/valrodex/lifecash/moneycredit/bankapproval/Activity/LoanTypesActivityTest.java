/*
 * Tests the loan type picker. A chosen type is saved to the user's cloud tree and
 * PersonalDetailsActivity opens, unless the coming-soon switch is on, in which case every type
 * goes to ContactUsActivity and nothing is saved. freshUser and cloud are package-level helpers
 * that other screen tests reuse to start from an empty cloud database and read values back for
 * user u1.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.AppPreferences;
import app.core.AppConfig;
import app.core.CloudDatabase;
import valrodex.lifecash.moneycredit.bankapproval.R;
import valrodex.lifecash.moneycredit.bankapproval.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class LoanTypesActivityTest {

    /** Starts with an empty user tree for user "u1". */
    static void freshUser() {
        // Clears the shared CloudDatabase, so values left by earlier tests cannot satisfy or break
        // later assertions.
        CloudDatabase.reset();
        // This id selects the user path, and cloud() reads under the same u1 id, so the two must
        // stay in step.
        AppPreferences.putString("id", "u1");
    }

    /** The value saveUserData stored for user "u1" under key, or null. */
    static Object cloud(String key) {
        // For example, key loanType reads the path AppDataUser/u1/loanType.
        return TestSupport.stored("AppDataUser/u1/" + key);
    }

    /**
     * Builds a new screen on each call, so every button is tried on a fresh instance, and returns
     * the class name of the screen it started.
     */
    private String choose(int button) {
        LoanTypesActivity activity = Robolectric.buildActivity(LoanTypesActivity.class).setup().get();
        activity.findViewById(button).performClick();
        TestSupport.yes();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Before
    public void setUp() {
        freshUser();
    }

    @Test
    public void loanTypeIsStoredAndOpensPersonalDetails() {
        assertEquals(PersonalDetailsActivity.class.getName(), choose(R.id.btnStudentLoan));
        assertEquals("Student Loan", cloud("loanType"));
    }

    @Test
    public void comingSoonSendsEveryTypeToContactUs() {
        // The switch is set before any screen exists, because choose() builds each screen after
        // this line.
        AppConfig.setComingSoon(true);
        for (int button : new int[]{R.id.btnPersonalLoan, R.id.btnStudentLoan, R.id.btnPaydayLoan, R.id.btnSmallBusinessLoan}) {
            assertEquals(ContactUsActivity.class.getName(), choose(button));
        }
        // Null shows that no type was written at all while coming soon was on.
        assertNull(cloud("loanType"));
    }
}
