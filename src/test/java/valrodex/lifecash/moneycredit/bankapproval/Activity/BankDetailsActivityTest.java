/*
 * Tests the bank details form. A submit with matching account numbers stores the name, number,
 * type and IFSC locally, marks kyc6 done, sends only the number, type and IFSC to the user's cloud
 * node, and closes. Stored values come back into the fields, and a mismatched re-entry stores
 * nothing.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.AppPreferences;
import app.core.CloudDatabase;
import valrodex.lifecash.moneycredit.bankapproval.TestSupport;
import valrodex.lifecash.moneycredit.bankapproval.R;

@RunWith(RobolectricTestRunner.class)
public class BankDetailsActivityTest {
    /**
     * Sets a field's text directly, without simulated typing, so the text is set exactly as given.
     */
    private static void type(BankDetailsActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void submitStoresTheChosenTypeAndFieldsAndCloses() {
        CloudDatabase.reset();
        // Cloud paths are built from this id, which is why the checks below read
        // AppDataUser/user7/...
        AppPreferences.putString("id", "user7");
        BankDetailsActivity activity = Robolectric.buildActivity(BankDetailsActivity.class).setup().get();
        type(activity, R.id.etName, "Asha Rao");
        type(activity, R.id.etAccountNo, "001122334455");
        type(activity, R.id.etReEnter, "001122334455");
        type(activity, R.id.etIfscCode, "HDFC0001234");
        activity.findViewById(R.id.tvSaving).performClick();
        // Tapping both types shows that the last one tapped wins.
        activity.findViewById(R.id.tvCurrent).performClick();
        // There is no confirmation dialog on this screen, so submit stores and closes straight
        // away.
        activity.findViewById(R.id.btnSubmit).performClick();

        assertEquals("Asha Rao", AppPreferences.getName());
        assertEquals("001122334455", AppPreferences.getAccountNo());
        assertEquals("Current", AppPreferences.getAccountType());
        assertEquals("HDFC0001234", AppPreferences.getIfscCode());
        assertTrue(AppPreferences.isKyc6Done());
        assertEquals("001122334455", TestSupport.stored("AppDataUser/user7/accountNo"));
        assertEquals("Current", TestSupport.stored("AppDataUser/user7/accountType"));
        assertEquals("HDFC0001234", TestSupport.stored("AppDataUser/user7/ifscCode"));
        // The name is kept locally only and never written under the user's cloud node.
        assertNull(TestSupport.stored("AppDataUser/user7/name"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storedDetailsComeBackWithTheirType() {
        AppPreferences.putString("accountNo", "998877");
        AppPreferences.putString("accountType", "Saving");
        BankDetailsActivity activity = Robolectric.buildActivity(BankDetailsActivity.class).setup().get();
        // A stored number fills the re-entry field as well, so submitting again passes the match
        // check without retyping.
        assertEquals("998877", ((EditText) activity.findViewById(R.id.etReEnter)).getText().toString());
        activity.findViewById(R.id.btnSubmit).performClick();
        // With no type tapped, submit keeps the stored "Saving" rather than a default.
        assertEquals("Saving", AppPreferences.getAccountType());
    }

    @Test
    public void differentReEnteredNumberStoresNothingAndStays() {
        BankDetailsActivity activity = Robolectric.buildActivity(BankDetailsActivity.class).setup().get();
        type(activity, R.id.etAccountNo, "001122334455");
        type(activity, R.id.etReEnter, "001122334456");
        activity.findViewById(R.id.btnSubmit).performClick();
        // A mismatch writes nothing, so the getter still returns its empty default.
        assertEquals("", AppPreferences.getAccountNo());
        assertFalse(AppPreferences.isKyc6Done());
        assertFalse(activity.isFinishing());
    }
}
