/*
 * Robolectric test of AuthenticationActivity: the header title reads Verification, and tapping
 * btnBorrowMoney neither starts another screen nor finishes this one.
 */
package valrodex.lifecash.moneycredit.bankapproval.AddAppData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import valrodex.lifecash.moneycredit.bankapproval.R;

@RunWith(RobolectricTestRunner.class)
public class AuthenticationActivityTest {
    @Test
    public void showsVerificationAndBorrowStays() {
        AuthenticationActivity activity = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        ViewGroup header = activity.findViewById(R.id.layout_header);
        assertEquals("Verification", ((TextView) header.getChildAt(1)).getText().toString());
        activity.findViewById(R.id.btnBorrowMoney).performClick();
        // Null means no screen had been started by the time the click returned.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}
