/*
 * Tests choosing the bank proof type. Tapping an option turns its text white and returns the
 * previous choice to black. Next with Yes stores the option's full label and opens the IFSC
 * screen. A stored type is highlighted again, and kept in the documentType field, when the screen
 * is rebuilt.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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
public class DocumentTypeActivityTest {
    @Test
    public void chosenTypeIsStoredThenIfscOpens() {
        DocumentTypeActivity activity = Robolectric.buildActivity(DocumentTypeActivity.class).setup().get();
        // Passbook and then cheque are tapped, so only the last tap stays chosen. The stored label
        // is the full "Cancelled Cheque", not the view's name.
        activity.findViewById(R.id.tvPassbook).performClick();
        activity.findViewById(R.id.tvCheque).performClick();
        assertEquals(Color.BLACK, ((TextView) activity.findViewById(R.id.tvPassbook)).getCurrentTextColor());
        assertEquals(Color.WHITE, ((TextView) activity.findViewById(R.id.tvCheque)).getCurrentTextColor());
        activity.findViewById(R.id.btnNext).performClick();
        TestSupport.yes();
        assertEquals("Cancelled Cheque", AppPreferences.getDocumentType());
        assertEquals(IfscCodeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storedTypeIsChosenAgainOnReturn() {
        // Stored before creation because the screen restores its highlight from preferences as it
        // starts.
        AppPreferences.putString("documentType", "Bank Statement");
        DocumentTypeActivity activity = Robolectric.buildActivity(DocumentTypeActivity.class).setup().get();
        assertEquals(Color.WHITE, ((TextView) activity.findViewById(R.id.tvStatement)).getCurrentTextColor());
        assertEquals("Bank Statement", activity.documentType);
    }
}
