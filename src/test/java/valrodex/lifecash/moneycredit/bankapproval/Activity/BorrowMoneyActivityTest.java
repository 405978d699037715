/*
 * Robolectric tests for the borrow screen. The first test drives both seek bars and checks the
 * four figures the screen shows. It then presses borrow, answers Yes, and checks that the same
 * figures reach the stored preferences and the user record read back through the user-data helper.
 * The second test shows that a finished user-info step sends borrow straight on to the contact
 * screen.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import app.core.AppPreferences;
import app.core.AppConfig;
import valrodex.lifecash.moneycredit.bankapproval.R;
import valrodex.lifecash.moneycredit.bankapproval.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class BorrowMoneyActivityTest {

    private static String text(BorrowMoneyActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Clicks borrow, confirms with Yes and returns the class name of the started activity, so each
     * test only compares names.
     */
    private static String borrow(BorrowMoneyActivity activity) {
        activity.findViewById(R.id.btnBorrowMoney).performClick();
        TestSupport.yes();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void barsRecomputeAndBorrowStoresThenUserInfoOpens() {
        // Resets the user first, so the saved-data map read at the end holds only what this run
        // wrote.
        BankInfoNewActivityTest.freshUser();
        BorrowMoneyActivity activity = Robolectric.buildActivity(BorrowMoneyActivity.class).setup().get();
        ((SeekBar) activity.findViewById(R.id.sbAmount)).setProgress(40);
        ((SeekBar) activity.findViewById(R.id.sbPeriod)).setProgress(24);
        assertEquals("₹40000", text(activity, R.id.tvDisbursal));
        assertEquals("₹1152", text(activity, R.id.tvInterest));
        // Here the repayment equals disbursal plus interest plus fee: 40000 + 1152 + 199 = 41351.
        assertEquals("₹41351", text(activity, R.id.tvRepayment));
        assertEquals("₹199", text(activity, R.id.tvDepositFee));
        assertEquals(UserInfoActivity.class.getName(), borrow(activity));
        assertEquals("40000", AppPreferences.getAmount());
        assertEquals("1152", AppPreferences.getInterest());
        assertEquals("41351", AppPreferences.getRepayment());
        assertEquals("199", AppPreferences.getDepositFee());
        // The record must carry the same four values as the preferences, all as strings.
        Map<?, ?> sent = BankInfoNewActivityTest.savedUserData();
        assertEquals("40000", sent.get("amount"));
        assertEquals("1152", sent.get("interest"));
        assertEquals("41351", sent.get("repayment"));
        assertEquals("199", sent.get("depositFee"));
    }

    @Test
    public void doneUserInfoSkipsToContactUs() {
        // With this flag set before the screen is built, borrow skips the user-info screen.
        AppConfig.setIsUserInfoDone(true);
        BorrowMoneyActivity activity = Robolectric.buildActivity(BorrowMoneyActivity.class).setup().get();
        assertEquals(ContactUsActivity.class.getName(), borrow(activity));
    }
}
