/*
 * Robolectric test that AppCreidtActivity shows the orderId and amount extras it is started with,
 * and that its OK button finishes it.
 */
package valrodex.lifecash.moneycredit.bankapproval.AddAppData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import valrodex.lifecash.moneycredit.bankapproval.R;

@RunWith(RobolectricTestRunner.class)
public class AppCreidtActivityTest {
    @Test
    public void showsOrderAndAmountAndOkCloses() {
        Intent intent = new Intent().putExtra("orderId", "ORD-17").putExtra("amount", "499");
        AppCreidtActivity activity = Robolectric.buildActivity(AppCreidtActivity.class, intent).setup().get();
        assertEquals("ORD-17", ((TextView) activity.findViewById(R.id.tvOrderId)).getText().toString());
        // The amount extra "499" comes out as "Rs.499", so the screen must add the prefix itself;
        // the extra carries only the number.
        assertEquals("Rs.499", ((TextView) activity.findViewById(R.id.tvAmount)).getText().toString());
        activity.findViewById(R.id.btnOk).performClick();
        assertTrue(activity.isFinishing());
    }
}
