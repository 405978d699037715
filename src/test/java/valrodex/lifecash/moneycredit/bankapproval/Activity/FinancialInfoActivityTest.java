/*
 * Tests the financial information form with spinners that select as they do on a device. Chosen
 * items and a trimmed company name are stored after Next and Yes, and the nominee screen opens.
 * Stored choices are selected again when the screen is built, and choices made on screen survive a
 * pause and resume. The system property is set before each test and cleared after it. Looper
 * idling after setSelection lets the selection callbacks run before values are read.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.Spinner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.core.AppPreferences;
import valrodex.lifecash.moneycredit.bankapproval.R;
import valrodex.lifecash.moneycredit.bankapproval.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class FinancialInfoActivityTest {
    /** Spinners report a selection after layout, as on a device, not at once inside setSelection. */
    @Before
    public void useRealSpinnerSelection() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void clearSpinnerSelection() {
        // Cleared after every test so the property does not reach later tests in the same JVM.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @Test
    public void choicesAreStoredThenNomineeOpens() {
        FinancialInfoActivity activity = Robolectric.buildActivity(FinancialInfoActivity.class).setup().get();
        ((Spinner) activity.findViewById(R.id.spnrEmploymentType)).setSelection(2);
        ((Spinner) activity.findViewById(R.id.spnrMonthlyIncome)).setSelection(3);
        ((Spinner) activity.findViewById(R.id.spnrFamilyIncome)).setSelection(5);
        ((EditText) activity.findViewById(R.id.etCompanyName)).setText(" Tata Steel ");
        // Runs the pending layout and selection callbacks; without this the activity would not yet
        // see the new choices.
        ShadowLooper.idleMainLooper();

        activity.findViewById(R.id.btnNext).performClick();
        TestSupport.yes();
        // Position 2 stores "Full Time Job", 3 the 30,000 to 50,000 band and 5 the 75,000 to
        // 1,00,000 band. The company name loses its surrounding spaces.
        assertEquals("Full Time Job", AppPreferences.getEmploymentType());
        assertEquals("Tata Steel", AppPreferences.getCompanyName());
        assertEquals("₹ 30,000 - ₹ 50,000", AppPreferences.getMonthlyIncome());
        assertEquals("₹ 75,000 - ₹ 1,00,000", AppPreferences.getFamilyIncome());
        assertEquals(NomineeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storedChoicesAreSelectedAgainOnReturn() {
        AppPreferences.putString("employmentType", "Self Employed");
        AppPreferences.putString("monthlyIncome", "₹ 15,000 - ₹ 30,000");
        AppPreferences.putString("familyIncome", "₹ 50,000 - ₹ 75,000");
        FinancialInfoActivity activity = Robolectric.buildActivity(FinancialInfoActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Each stored label is found again at its list position. Both income bands here sit one
        // place before the bands picked in the first test.
        assertEquals(1, ((Spinner) activity.findViewById(R.id.spnrEmploymentType)).getSelectedItemPosition());
        assertEquals(2, ((Spinner) activity.findViewById(R.id.spnrMonthlyIncome)).getSelectedItemPosition());
        assertEquals(4, ((Spinner) activity.findViewById(R.id.spnrFamilyIncome)).getSelectedItemPosition());
    }

    @Test
    public void typedChoicesStayWhenTheScreenResumesAgain() {
        AppPreferences.putString("companyName", "Old Co");
        AppPreferences.putString("employmentType", "Self Employed");
        ActivityController<FinancialInfoActivity> controller = Robolectric.buildActivity(FinancialInfoActivity.class).setup();
        FinancialInfoActivity activity = controller.get();
        ShadowLooper.idleMainLooper();
        ((Spinner) activity.findViewById(R.id.spnrEmploymentType)).setSelection(3);
        ((EditText) activity.findViewById(R.id.etCompanyName)).setText("Tata Steel");
        // A second resume must not reload the stored "Old Co" and "Self Employed" over the edits
        // made on screen.
        controller.pause().resume().postResume();
        ShadowLooper.idleMainLooper();
        assertEquals("Tata Steel", ((EditText) activity.findViewById(R.id.etCompanyName)).getText().toString());
        assertEquals(3, ((Spinner) activity.findViewById(R.id.spnrEmploymentType)).getSelectedItemPosition());
    }
}
