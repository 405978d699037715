/*
 * Tests the saving-amount choices: a tapped amount is highlighted and, after confirmation, stored
 * as its label text before the saving KYC screen opens.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.AppPreferences;
import valrodex.lifecash.moneycredit.bankapproval.R;
import valrodex.lifecash.moneycredit.bankapproval.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class SavingAmountActivityTest {
    @Test
    public void chosenAmountIsStoredAndShownThenKycOpens() {
        SavingAmountActivity activity = Robolectric.buildActivity(SavingAmountActivity.class).setup().get();
        TextView tv500 = activity.findViewById(R.id.tv500);
        tv500.performClick();
        activity.findViewById(R.id.btnNext).performClick();
        // The chosen tile's text turns white while an unchosen one, here 1000, stays black; both
        // are read while the confirmation dialog is still open.
        assertEquals(Color.WHITE, tv500.getCurrentTextColor());
        assertEquals(Color.BLACK, ((TextView) activity.findViewById(R.id.tv1000)).getCurrentTextColor());
        TestSupport.yes();
        // The stored value is the label text with its Rs. prefix, not a bare number.
        assertEquals("Rs. 500", AppPreferences.getSavingAmount());
        assertEquals(SavingKycActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachChoiceStoresItsAmount() {
        int[] ids = {R.id.tv250, R.id.tv500, R.id.tv1000, R.id.tv2000};
        String[] amounts = {"Rs. 250", "Rs. 500", "Rs. 1000", "Rs. 2000"};
        for (int i = 0; i < ids.length; i++) {
            // A new screen for each choice, so the single tap is the only selection made on it.
            SavingAmountActivity activity = Robolectric.buildActivity(SavingAmountActivity.class).setup().get();
            activity.findViewById(ids[i]).performClick();
            activity.findViewById(R.id.btnNext).performClick();
            TestSupport.yes();
            assertEquals(amounts[i], AppPreferences.getSavingAmount());
        }
    }
}
