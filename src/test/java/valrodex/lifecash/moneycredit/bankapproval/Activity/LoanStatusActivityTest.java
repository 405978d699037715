/*
 * Tests for the loan status screen. Opening it alone marks the loan submitted in AppPreferences,
 * and its three navigation controls must start the right screens. Each click is followed by
 * TestSupport.yes() before the next started intent is read from the shadow.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.AppPreferences;
import valrodex.lifecash.moneycredit.bankapproval.R;
import valrodex.lifecash.moneycredit.bankapproval.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class LoanStatusActivityTest {

    /**
     * A return to the dashboard must carry FLAG_ACTIVITY_CLEAR_TOP, so screens above an existing
     * dashboard are cleared rather than a second dashboard being stacked.
     */
    private static void assertDashboard(Intent intent) {
        assertEquals(DashboardActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void marksTheLoanSubmitted() {
        // Only the setup lifecycle runs here; no click is needed for the flag to be set.
        Robolectric.buildActivity(LoanStatusActivity.class).setup();
        assertTrue(AppPreferences.isLoanSubmitted());
    }

    @Test
    public void homeAndHeaderBackGoToDashboardContactToContactUs() {
        LoanStatusActivity activity = Robolectric.buildActivity(LoanStatusActivity.class).setup().get();

        activity.findViewById(R.id.imgHome).performClick();
        TestSupport.yes();
        assertDashboard(shadowOf(activity).getNextStartedActivity());

        ((ViewGroup) activity.findViewById(R.id.layout_header)).getChildAt(0).performClick();
        // The click above reaches the header's back control by position, as child 0 of
        // layout_header, so reordering that layout changes which view is clicked.
        TestSupport.yes();
        assertDashboard(shadowOf(activity).getNextStartedActivity());

        // Contact Us is checked only for its target class, with no flag check.
        activity.findViewById(R.id.btnContactUs).performClick();
        TestSupport.yes();
        assertEquals(ContactUsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
