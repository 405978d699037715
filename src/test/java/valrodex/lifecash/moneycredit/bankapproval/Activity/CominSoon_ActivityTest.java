/*
 * Checks that the coming-soon screen inflates its layout, using the first text view of the first
 * child under the window's content frame.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CominSoon_ActivityTest {
    @Test
    public void showsItsLayout() {
        CominSoon_Activity activity = Robolectric.buildActivity(CominSoon_Activity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The lookup relies on the text being the first child of the layout's root group, so
        // reordering the layout breaks this cast or the text check.
        TextView text = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals("Coming soon", text.getText().toString());
    }
}
