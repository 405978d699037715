/*
 * Tests the quick-loan calculator with a stored user id and a 20% APR. The four figures refresh
 * after every amount or term tap. Borrow Now stores the figures and the term in preferences, and
 * writes them under the user's node in the cloud database, which is reset first.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.AppPreferences;
import app.core.CloudDatabase;
import valrodex.lifecash.moneycredit.bankapproval.TestSupport;
import valrodex.lifecash.moneycredit.bankapproval.R;

@RunWith(RobolectricTestRunner.class)
public class GetLoanActivityTest {
    private static String text(GetLoanActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String figures(GetLoanActivity activity) {
        return text(activity, R.id.tvDisbursal) + " " + text(activity, R.id.tvInterest) + " "
                + text(activity, R.id.tvRepayment) + " " + text(activity, R.id.tvDepositFee);
    }

    @Test
    public void choicesRecomputeTheFiguresAndBorrowNowStoresThem() {
        CloudDatabase.reset();
        AppPreferences.putString("id", "user7");
        // Preferences hold a long here, so the rate goes in as the raw bits of the double 20.0.
        AppPreferences.putLong("APR", Double.doubleToRawLongBits(20.0));
        GetLoanActivity activity = Robolectric.buildActivity(GetLoanActivity.class).setup().get();
        // In every expected set, repayment is amount plus interest minus fee: 12000 + 789 - 526 =
        // 12263, and 3000 + 197 - 366 = 2831.
        assertEquals("₹12000 ₹789 ₹12263 ₹526", figures(activity));

        activity.findViewById(R.id.tv3000).performClick();
        assertEquals("₹3000 ₹197 ₹2831 ₹366", figures(activity));
        activity.findViewById(R.id.tv210).performClick();
        // Only the term changed, so only interest and repayment move. The expected interest agrees
        // with amount × 0.20 × days / 365: 3000 × 0.2 × 210 / 365 ≈ 345.
        assertEquals("₹3000 ₹345 ₹2979 ₹366", figures(activity));

        activity.findViewById(R.id.btnBorrowNow).performClick();
        assertEquals("3000", AppPreferences.getAmount());
        assertEquals("345", AppPreferences.getInterest());
        assertEquals("2979", AppPreferences.getRepayment());
        assertEquals("366", AppPreferences.getDepositFee());
        assertEquals("210", AppPreferences.prefs.getString("term", ""));
        // The cloud copy sits at AppDataUser/<id>/<field>, using the id stored above.
        assertEquals("210", TestSupport.stored("AppDataUser/user7/term"));
        assertEquals("2979", TestSupport.stored("AppDataUser/user7/repayment"));
    }
}
