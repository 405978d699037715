package valrodex.lifecash.moneycredit.bankapproval.AddAppData;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.core.AppPreferences;
import valrodex.lifecash.moneycredit.bankapproval.R;

@RunWith(RobolectricTestRunner.class)
public class WorkInfoActivityTest {

    /** Taps a picker field and chooses the item at index in its choice dialog. */
    private static String pick(WorkInfoActivity activity, int field, int index) {
        activity.findViewById(field).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, index, index);
        ShadowLooper.idleMainLooper();
        return ((EditText) activity.findViewById(field)).getText().toString();
    }

    @Test
    public void choicesAreStoredThenBankInfoOpens() {
        WorkInfoActivity activity = Robolectric.buildActivity(WorkInfoActivity.class).setup().get();
        assertEquals("Freelancer", pick(activity, R.id.etEmploymentType, 2));
        assertEquals("<10000", pick(activity, R.id.etMonthlySalary, 0));
        assertEquals("20000~30000", pick(activity, R.id.etMonthlyFamilyIncome, 1));
        activity.findViewById(R.id.btnNext).performClick();
        assertEquals("Freelancer", AppPreferences.getEmploymentType());
        assertEquals("<10000", AppPreferences.getMonthlyIncome());
        assertEquals("20000~30000", AppPreferences.getFamilyIncome());
        assertEquals(BankInfoActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
