/*
 * Tests the saving bank-details form. Matching account numbers store the name, number, type and
 * IFSC, send the account fields but not the name, and open the done screen. Stored values refill
 * the form, and mismatching numbers store and send nothing. freshUser and savedUserData are
 * borrowed from BankInfoNewActivityTest for the send checks.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import app.core.AppPreferences;
import valrodex.lifecash.moneycredit.bankapproval.R;
import valrodex.lifecash.moneycredit.bankapproval.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class SavingBankDetailsActivityTest {

    /**
     * Reads an edit field's text by id; the cast fails if that id is not an EditText.
     */
    private static String text(SavingBankDetailsActivity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void nextStoresAndSendsTheAccountThenSavingDoneOpens() {
        // Both send tests call freshUser before the screen is built.
        BankInfoNewActivityTest.freshUser();
        SavingBankDetailsActivity activity = Robolectric.buildActivity(SavingBankDetailsActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etName)).setText("Asha Rao");
        ((EditText) activity.findViewById(R.id.etAccountNo)).setText("123456789");
        ((EditText) activity.findViewById(R.id.etReEnter)).setText("123456789");
        ((EditText) activity.findViewById(R.id.etIfscCode)).setText("SBIN0001234");
        // Tapping the current tile selects the account type that is stored as the word Current.
        activity.findViewById(R.id.tvCurrent).performClick();
        activity.findViewById(R.id.btnNext).performClick();
        TestSupport.yes();
        assertEquals("Asha Rao", AppPreferences.getName());
        assertEquals("123456789", AppPreferences.getAccountNo());
        assertEquals("Current", AppPreferences.getAccountType());
        assertEquals("SBIN0001234", AppPreferences.getIfscCode());
        Map<?, ?> sent = BankInfoNewActivityTest.savedUserData();
        assertEquals("123456789", sent.get("accountNo"));
        assertEquals("Current", sent.get("accountType"));
        assertEquals("SBIN0001234", sent.get("ifscCode"));
        // The name is stored locally but must be absent from the sent map.
        assertFalse(sent.containsKey("name"));
        assertEquals(SavingDoneActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storedDetailsFillTheFormAgain() {
        // Preferences are set before setup so the form fills from them: both number fields get the
        // same value, and the type is read from the activity's accountType field rather than a
        // view.
        AppPreferences.putString("name", "Asha Rao");
        AppPreferences.putString("accountNo", "123456789");
        AppPreferences.putString("accountType", "Saving");
        AppPreferences.putString("ifscCode", "SBIN0001234");
        SavingBankDetailsActivity activity = Robolectric.buildActivity(SavingBankDetailsActivity.class).setup().get();
        assertEquals("Asha Rao", text(activity, R.id.etName));
        assertEquals("123456789", text(activity, R.id.etAccountNo));
        assertEquals("123456789", text(activity, R.id.etReEnter));
        assertEquals("SBIN0001234", text(activity, R.id.etIfscCode));
        assertEquals("Saving", activity.accountType);
    }

    @Test
    public void differentReEnteredNumberStoresNothing() {
        BankInfoNewActivityTest.freshUser();
        SavingBankDetailsActivity activity = Robolectric.buildActivity(SavingBankDetailsActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etAccountNo)).setText("123456789");
        ((EditText) activity.findViewById(R.id.etReEnter)).setText("987654321");
        activity.findViewById(R.id.btnNext).performClick();
        TestSupport.yes();
        assertEquals("", AppPreferences.getAccountNo());
        // A mismatch leaves the account number empty, sends nothing, so savedUserData is null, and
        // starts no screen.
        assertNull(BankInfoNewActivityTest.savedUserData());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
