/*
 * Robolectric tests of AboutUsActivity after a full setup: they look inside layout_header, where
 * child 1 must be the title and child 0 the back control, check the title and version texts, and
 * check that tapping back finishes the screen.
 */
package valrodex.lifecash.moneycredit.bankapproval.AddAppData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import valrodex.lifecash.moneycredit.bankapproval.R;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {
    @Test
    public void showsHeaderAndVersion() {
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        ViewGroup header = activity.findViewById(R.id.layout_header);
        // The children of layout_header are read by position, so index 1 must stay a TextView;
        // otherwise this cast throws.
        assertEquals("About Us", ((TextView) header.getChildAt(1)).getText().toString());
        assertEquals("Version : 1.3", ((TextView) activity.findViewById(R.id.tvVersion)).getText().toString());
    }

    @Test
    public void headerBackEndsTheScreen() {
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        ViewGroup header = activity.findViewById(R.id.layout_header);
        header.getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
    }
}
