/*
 * Tests the newer bank form, where submit needs no confirmation. Matching numbers store the IFSC,
 * bank name and account number both locally and in the user's cloud node, and then the
 * authentication screen opens. A mismatched re-entry shows an error and stores or sends nothing.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import app.core.AppPreferences;
import app.core.CloudDatabase;
import valrodex.lifecash.moneycredit.bankapproval.TestSupport;
import valrodex.lifecash.moneycredit.bankapproval.R;

@RunWith(RobolectricTestRunner.class)
public class BankInfoNewActivityTest {

    /** Starts from a fresh database stand-in with a signed-in user id. */
    static void freshUser() {
        CloudDatabase.reset();
        // A fixed id makes savedUserData read a known path, AppDataUser/u4.
        AppPreferences.putString("id", "u4");
    }

    /** The signed-in user's node in the database stand-in, where saveUserData writes. */
    static Map<?, ?> savedUserData() {
        // Returns null when nothing has been written for the user, which the mismatch test relies
        // on.
        return (Map<?, ?>) TestSupport.stored("AppDataUser/" + AppPreferences.getId());
    }

    @Test
    public void submitStoresAndSendsTheBankThenAuthenticationOpens() {
        freshUser();
        BankInfoNewActivity activity = Robolectric.buildActivity(BankInfoNewActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etIfscCode)).setText("SBIN0001234");
        ((EditText) activity.findViewById(R.id.etBankName)).setText("State Bank");
        ((EditText) activity.findViewById(R.id.etAccountNo)).setText("123456789");
        ((EditText) activity.findViewById(R.id.etReEnter)).setText("123456789");
        activity.findViewById(R.id.btnSubmit).performClick();
        assertEquals("SBIN0001234", AppPreferences.getIfscCode());
        // The bank name has no getter, so the test reads the raw preference.
        assertEquals("State Bank", AppPreferences.prefs.getString("bankName", null));
        assertEquals("123456789", AppPreferences.getAccountNo());
        Map<?, ?> sent = savedUserData();
        assertEquals("SBIN0001234", sent.get("ifscCode"));
        assertEquals("State Bank", sent.get("bankName"));
        assertEquals("123456789", sent.get("accountNo"));
        assertEquals(AuthenticationActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void differentReEnteredNumberStoresNothing() {
        freshUser();
        BankInfoNewActivity activity = Robolectric.buildActivity(BankInfoNewActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etAccountNo)).setText("123456789");
        ((EditText) activity.findViewById(R.id.etReEnter)).setText("123456780");
        activity.findViewById(R.id.btnSubmit).performClick();
        // The mismatch is reported on the re-entry field itself, not in a toast.
        assertEquals("Account number not match", ((EditText) activity.findViewById(R.id.etReEnter)).getError().toString());
        assertEquals("", AppPreferences.getAccountNo());
        // A null node shows that the cloud write was skipped entirely, not just filled with empty
        // values.
        assertNull(savedUserData());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
