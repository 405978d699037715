/*
 * Checks the two intro screens. The first screen's start button opens the second, and back closes
 * the first screen. On the second screen the share, privacy and apply rows lead to a chooser, the
 * web page and the dashboard, while the rate row starts nothing. getNextStartedActivity pops the
 * queued intent, so each read must follow its own click.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import valrodex.lifecash.moneycredit.bankapproval.R;

@RunWith(RobolectricTestRunner.class)
public class ProcessActivitiesTest {

    @Test
    public void process1StartGoesToProcess2AndBackCloses() {
        Process1Activity activity = Robolectric.buildActivity(Process1Activity.class).setup().get();
        activity.findViewById(R.id.btnStartApp).performClick();
        assertEquals(Process2Activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Back must finish the first screen itself, not merely leave it beneath the second.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void process2SharePrivacyAndApply() {
        Process2Activity activity = Robolectric.buildActivity(Process2Activity.class).setup().get();

        activity.findViewById(R.id.llRateUs).performClick();
        // On this screen the rate row queues no intent at all, so the next started activity is
        // null.
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.llShareApp).performClick();
        // The share row starts a chooser; the actual ACTION_SEND intent is wrapped in the
        // chooser's EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());

        TextView privacy = activity.findViewById(R.id.tvPrivacy);
        assertEquals("Privacy Policy", privacy.getText().toString());
        privacy.performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The web screen gets its title and url as extras named title and url, and the url must
        // equal the privacy link string resource.
        assertEquals("Privacy Policy", page.getStringExtra("title"));
        assertEquals(activity.getString(R.string.strLinkPrivacy), page.getStringExtra("url"));

        activity.findViewById(R.id.btnApplyForLoan).performClick();
        assertEquals(DashboardActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
