/*
 * Robolectric tests of BankInfoActivity's form. submit fills the four fields in FIELDS order and
 * taps btnSubmit. One test checks that valid values reach AppPreferences and that
 * AuthenticationActivity opens. The other runs five bad cases through TestSupport's first-failure
 * check.
 */
package valrodex.lifecash.moneycredit.bankapproval.AddAppData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.AppPreferences;
import valrodex.lifecash.moneycredit.bankapproval.R;
import valrodex.lifecash.moneycredit.bankapproval.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class BankInfoActivityTest {
    /**
     * FIELDS and VALID are parallel: VALID[i] is a value the form accepts for FIELDS[i], and the
     * account number matches its re-entry.
     */
    private static final int[] FIELDS = {R.id.etIfscCode, R.id.etBankName, R.id.etAccountNo, R.id.etReEnter};
    private static final String[] VALID = {"SBIN0001234", "State Bank", "123456789", "123456789"};

    private static BankInfoActivity submit(String... values) {
        BankInfoActivity activity = Robolectric.buildActivity(BankInfoActivity.class).setup().get();
        for (int i = 0; i < FIELDS.length; i++) {
            ((EditText) activity.findViewById(FIELDS[i])).setText(values[i]);
        }
        activity.findViewById(R.id.btnSubmit).performClick();
        return activity;
    }

    @Test
    public void submitStoresTheBankThenAuthenticationOpens() {
        BankInfoActivity activity = submit(VALID);
        assertEquals("SBIN0001234", AppPreferences.getIfscCode());
        assertEquals("State Bank", AppPreferences.prefs.getString("bankName", null));
        assertEquals("123456789", AppPreferences.getAccountNo());
        assertEquals(AuthenticationActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void checksStopAtTheFirstFailureInFieldOrder() {
        // The IFSC case is a single space, so blank input counts as missing, not only empty input.
        // The bank name, account and re-entry cases are empty. The last case differs from
        // 123456789 only in its final digit, so it must give the mismatch error on the re-entry
        // field.
        int[] failing = {0, 1, 2, 3, 3};
        String[] bad = {" ", "", "", "", "123456780"};
        String[] errors = {"Please enter ifsc code", "Please enter bank name", "Please enter account no",
                "Please enter re-enter account no", "Account number not match"};
        TestSupport.assertChecksStopAtFirstFailure(FIELDS, VALID, failing, bad, errors, BankInfoActivityTest::submit);
        // Cases 1 to 4 all had a valid IFSC, so an empty one here shows no rejected submit stored
        // anything. getIfscCode must give an empty string, not null, when nothing is stored.
        assertTrue(AppPreferences.getIfscCode().isEmpty());
    }
}
