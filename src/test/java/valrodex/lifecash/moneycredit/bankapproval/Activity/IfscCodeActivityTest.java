/*
 * Checks the IFSC step: a code typed with surrounding spaces is trimmed, stored in preferences and
 * sent in the user record. After Next and Yes the document screen opens and this one finishes.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.AppPreferences;
import valrodex.lifecash.moneycredit.bankapproval.R;
import valrodex.lifecash.moneycredit.bankapproval.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class IfscCodeActivityTest {

    @Test
    public void nextStoresAndSendsTheCodeThenDocumentOpens() {
        // Resets the user first so the record read back carries only this run's code.
        BankInfoNewActivityTest.freshUser();
        IfscCodeActivity activity = Robolectric.buildActivity(IfscCodeActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etIfscCode)).setText(" HDFC0000123 ");
        activity.findViewById(R.id.btnNext).performClick();
        TestSupport.yes();
        assertEquals("HDFC0000123", AppPreferences.getIfscCode());
        assertEquals("HDFC0000123", BankInfoNewActivityTest.savedUserData().get("ifscCode"));
        assertEquals(DocumentActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
