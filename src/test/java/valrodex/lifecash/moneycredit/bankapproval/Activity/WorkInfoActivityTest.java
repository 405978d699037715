package valrodex.lifecash.moneycredit.bankapproval.Activity;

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

import java.util.Map;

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
    public void choicesAreStoredAndSentThenBankInfoNewOpens() {
        BankInfoNewActivityTest.freshUser();
        WorkInfoActivity activity = Robolectric.buildActivity(WorkInfoActivity.class).setup().get();
        assertEquals("Part Time", pick(activity, R.id.etEmploymentType, 1));
        assertEquals("15000~30000", pick(activity, R.id.etMonthlySalary, 2));
        assertEquals("50000+", pick(activity, R.id.etMonthlyFamilyIncome, 3));
        activity.findViewById(R.id.btnNext).performClick();
        assertEquals("Part Time", AppPreferences.getEmploymentType());
        assertEquals("15000~30000", AppPreferences.getMonthlyIncome());
        assertEquals("50000+", AppPreferences.getFamilyIncome());
        Map<?, ?> sent = BankInfoNewActivityTest.savedUserData();
        assertEquals("Part Time", sent.get("employmentType"));
        assertEquals("15000~30000", sent.get("monthlyIncome"));
        assertEquals("50000+", sent.get("familyIncome"));
        assertEquals(BankInfoNewActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
