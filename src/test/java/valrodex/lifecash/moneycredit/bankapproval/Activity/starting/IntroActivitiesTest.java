/*
 * Robolectric tests for the intro screens First_Activity to Five_Activity. Next on screen N opens
 * screen N+1 only while AppConfig's screen count is above N, and opens DashboardActivity
 * otherwise. First_Activity also offers rate, share and privacy links and protects its back press,
 * while the later screens just finish. AdsConfig.backClick is a shared static, so it is reset
 * after every test.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity.starting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.core.AdsConfig;
import app.core.AppConfig;
import valrodex.lifecash.moneycredit.bankapproval.Activity.DashboardActivity;
import valrodex.lifecash.moneycredit.bankapproval.R;

@RunWith(RobolectricTestRunner.class)
public class IntroActivitiesTest {

    @After
    public void resetAds() {
        // One test sets backClick to 1; putting it back to 0 keeps the two-tap back test and later
        // classes off the exit sheet path.
        AdsConfig.backClick = 0;
    }

    /**
     * Sets the screen count before building the screen, clicks Next and returns the class of the
     * started activity.
     */
    private static String next(Class<? extends Activity> screen, int screenShow) {
        AppConfig.setScreenShow(screenShow);
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        activity.findViewById(R.id.btn_next).performClick();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstNextGoesToSecondOrDashboardByScreenShow() {
        // A screen count of 2 lets the first screen go on to the second, and 1 stops it at the
        // dashboard.
        assertEquals(Second_Activity.class.getName(), next(First_Activity.class, 2));
        assertEquals(DashboardActivity.class.getName(), next(First_Activity.class, 1));
    }

    @Test
    public void laterScreensWalkOnWhileScreenShowAllows() {
        assertEquals(Third_Activity.class.getName(), next(Second_Activity.class, 3));
        assertEquals(DashboardActivity.class.getName(), next(Second_Activity.class, 2));
        assertEquals(Four_Activity.class.getName(), next(Third_Activity.class, 4));
        assertEquals(DashboardActivity.class.getName(), next(Third_Activity.class, 3));
        assertEquals(Five_Activity.class.getName(), next(Four_Activity.class, 5));
        assertEquals(DashboardActivity.class.getName(), next(Four_Activity.class, 4));
        // The fifth screen has no next intro screen, so even a count of 9 goes to the dashboard.
        assertEquals(DashboardActivity.class.getName(), next(Five_Activity.class, 9));
    }

    @Test
    public void firstRateShareAndPrivacy() {
        AppConfig.setPrivacyPolicy("http://example.com/privacy");
        First_Activity activity = Robolectric.buildActivity(First_Activity.class).setup().get();

        activity.findViewById(R.id.ln_rate_us).performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        // The rate link must be the store page for this app's package id.
        assertEquals("https://play.google.com/store/apps/details?id=valrodex.lifecash.moneycredit.bankapproval",
                rate.getDataString());

        activity.findViewById(R.id.ln_share_app).performClick();
        // Share goes through a chooser, so the real send intent is taken from the chooser's
        // EXTRA_INTENT extra and must carry the package id in its text.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=valrodex.lifecash.moneycredit.bankapproval"));

        activity.findViewById(R.id.ln_privacy_app).performClick();
        // The privacy link opens whatever URL AppConfig holds, set at the start of the test.
        assertEquals("http://example.com/privacy", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void firstBackShowsExitSheetWhenAdsSaySo() {
        // With backClick at 1, back shows the static exit sheet, and its done button finishes the
        // activity.
        AdsConfig.backClick = 1;
        First_Activity activity = Robolectric.buildActivity(First_Activity.class).setup().get();
        activity.onBackPressed();
        assertTrue(First_Activity.exitDialog.isShowing());
        First_Activity.exitDialog.findViewById(R.id.txt_done).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void firstBackElseNeedsTwoTaps() {
        First_Activity activity = Robolectric.buildActivity(First_Activity.class).setup().get();
        // With backClick at 0, the first back shows a tap-again toast and keeps the screen; a
        // second back finishes it.
        activity.onBackPressed();
        assertEquals("Please tap again!", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void laterScreensCloseOnBack() {
        for (Class<? extends Activity> screen : java.util.Arrays.asList(Second_Activity.class,
                Third_Activity.class, Four_Activity.class, Five_Activity.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            activity.onBackPressed();
            // The screen's simple name is the failure message, so a failing assert shows which of
            // the four screens did not finish.
            assertTrue(screen.getSimpleName(), activity.isFinishing());
        }
    }
}
