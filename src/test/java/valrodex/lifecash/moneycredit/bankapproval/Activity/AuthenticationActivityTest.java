/*
 * Checks the verification screen. Borrow starts nothing, and back leaves only after the exit
 * dialog is answered yes.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import valrodex.lifecash.moneycredit.bankapproval.R;
import valrodex.lifecash.moneycredit.bankapproval.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class AuthenticationActivityTest {
    @Test
    public void borrowStaysAndBackLeavesThroughTheDialog() {
        AuthenticationActivity activity = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        // The header is a Qureka_Ads bar, where child 0 is the back label and child 1 is the
        // title.
        ViewGroup header = activity.findViewById(R.id.layout_header);
        assertEquals("Verification", ((TextView) header.getChildAt(1)).getText().toString());
        activity.findViewById(R.id.btnBorrowMoney).performClick();
        // Tapping borrow neither starts a screen nor closes this one.
        assertNull(shadowOf(activity).getNextStartedActivity());

        header.getChildAt(0).performClick();
        // Back only opens the dialog, so the screen is still open until the answer.
        assertFalse(activity.isFinishing());
        TestSupport.yes();
        assertTrue(activity.isFinishing());
    }
}
