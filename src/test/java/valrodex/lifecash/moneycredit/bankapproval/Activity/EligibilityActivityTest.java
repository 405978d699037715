/*
 * Checks the eligibility wait. The proceed panel stays hidden and the please-wait panel shows
 * until five seconds of main-looper time pass. The proceed button then opens the borrow screen
 * after Yes, without finishing this one.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import valrodex.lifecash.moneycredit.bankapproval.R;
import valrodex.lifecash.moneycredit.bankapproval.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class EligibilityActivityTest {
    @Test
    public void proceedShowsAfterTheWaitAndOpensBorrowMoney() {
        EligibilityActivity activity = Robolectric.buildActivity(EligibilityActivity.class).setup().get();
        View proceed = activity.findViewById(R.id.llProceed);
        assertEquals(View.GONE, proceed.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llPleaseWait).getVisibility());
        // Runs every delayed task due within five seconds; the panels must have swapped by then.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, proceed.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.llPleaseWait).getVisibility());
        activity.findViewById(R.id.btnProceed).performClick();
        TestSupport.yes();
        assertEquals(BorrowMoneyActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // This screen stays open behind the borrow screen.
        assertFalse(activity.isFinishing());
    }
}
