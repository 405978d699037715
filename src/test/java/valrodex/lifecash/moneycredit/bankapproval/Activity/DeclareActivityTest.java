/*
 * Checks the declaration screen: three answers are given, and after Next and Yes they are stored,
 * the saving-account screen opens and this one finishes.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.AppPreferences;
import valrodex.lifecash.moneycredit.bankapproval.R;
import valrodex.lifecash.moneycredit.bankapproval.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class DeclareActivityTest {

    @Test
    public void nextStoresTheThreeAnswersThenSavingBankDetailsOpens() {
        DeclareActivity activity = Robolectric.buildActivity(DeclareActivity.class).setup().get();
        // Question one gets No and then Yes; the later tap wins, so isIndian reads true.
        activity.findViewById(R.id.tvNo1).performClick();
        activity.findViewById(R.id.tvYes1).performClick();
        activity.findViewById(R.id.tvNo3).performClick();
        activity.findViewById(R.id.btnNext).performClick();
        TestSupport.yes();
        assertTrue(AppPreferences.isIndian());
        // Question two is never tapped, so this checks the answer the screen starts with.
        assertTrue(AppPreferences.isNotPoliticallyExposed());
        // The No on question three must be stored as false.
        assertFalse(AppPreferences.isIndianTaxResident());
        assertEquals(SavingBankDetailsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
