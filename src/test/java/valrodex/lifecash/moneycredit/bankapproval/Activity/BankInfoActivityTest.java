/*
 * Tests the bank step of the application flow. The chosen account type is highlighted, details are
 * stored after confirmation, and the financial info screen opens next. Stored values are restored
 * when the screen opens, a mismatched re-entry blocks progress even after yes, and text typed by
 * the user survives a stop and restart of the screen.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.core.AppPreferences;
import valrodex.lifecash.moneycredit.bankapproval.R;
import valrodex.lifecash.moneycredit.bankapproval.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class BankInfoActivityTest {
    @Test
    public void bankDetailsAreStoredThenFinancialInfoOpens() {
        BankInfoActivity activity = Robolectric.buildActivity(BankInfoActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etName)).setText("Nisha Verma");
        ((EditText) activity.findViewById(R.id.etAccountNo)).setText("123456789012");
        ((EditText) activity.findViewById(R.id.etReEnter)).setText("123456789012");
        ((EditText) activity.findViewById(R.id.etIfscCode)).setText("SBIN0001234");
        activity.findViewById(R.id.tvSaving).performClick();
        activity.findViewById(R.id.tvCurrent).performClick();
        // The chosen type is shown in white and the other in black, so after tapping both only
        // Current is highlighted.
        assertEquals(Color.BLACK, ((TextView) activity.findViewById(R.id.tvSaving)).getCurrentTextColor());
        assertEquals(Color.WHITE, ((TextView) activity.findViewById(R.id.tvCurrent)).getCurrentTextColor());

        activity.findViewById(R.id.btnNext).performClick();
        // Values are stored only after the confirmation dialog is answered yes.
        TestSupport.yes();
        assertEquals("Nisha Verma", AppPreferences.getName());
        assertEquals("123456789012", AppPreferences.getAccountNo());
        assertEquals("Current", AppPreferences.getAccountType());
        assertEquals("SBIN0001234", AppPreferences.getIfscCode());
        assertTrue(AppPreferences.isKyc6Done());
        assertEquals(FinancialInfoActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storedTypeIsChosenAgainOnReturn() {
        AppPreferences.putString("accountType", "Saving");
        AppPreferences.putString("accountNo", "42");
        BankInfoActivity activity = Robolectric.buildActivity(BankInfoActivity.class).setup().get();
        // The stored type is loaded into the activity's field when the screen is created, not only
        // into the view.
        assertEquals("Saving", activity.accountType);
        assertEquals("42", ((EditText) activity.findViewById(R.id.etReEnter)).getText().toString());
    }

    @Test
    public void differentReEnteredNumberStoresNothing() {
        BankInfoActivity activity = Robolectric.buildActivity(BankInfoActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etAccountNo)).setText("123456789012");
        ((EditText) activity.findViewById(R.id.etReEnter)).setText("123456789013");
        activity.findViewById(R.id.btnNext).performClick();
        // The number check runs after the dialog, so even a yes leaves nothing stored and the
        // screen open.
        TestSupport.yes();
        assertEquals("", AppPreferences.getAccountNo());
        assertFalse(AppPreferences.isKyc6Done());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void typedTextStaysWhenTheScreenResumesAgain() {
        AppPreferences.putString("accountNo", "42");
        ActivityController<BankInfoActivity> controller = Robolectric.buildActivity(BankInfoActivity.class).setup();
        ((EditText) controller.get().findViewById(R.id.etAccountNo)).setText("777");
        // The screen goes through a full stop and restart without being recreated. If stored
        // values were reloaded on resume, the field would show "42" again in place of the typed
        // "777".
        controller.pause().stop().restart().start().resume().postResume();
        assertEquals("777", ((EditText) controller.get().findViewById(R.id.etAccountNo)).getText().toString());
    }
}
