/*
 * Tests the home screen: its horizontal loan list, the auto-scroll started on create and stopped
 * on destroy, and the tiles whose targets depend on stored progress flags. It also covers the
 * header's choice between a connection icon and an ad view, and the back confirmation. Every test
 * starts the test server and pauses frame callbacks first, so looper time must be advanced by hand
 * before queued work or a confirmation runs. The tile helpers click, confirm and then read the
 * next started intent, so each call uses up one recorded start.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import app.core.AppPreferences;
import app.core.AppConfig;
import app.core.LoanItem;
import valrodex.lifecash.moneycredit.bankapproval.R;
import valrodex.lifecash.moneycredit.bankapproval.TestSupport;
import valrodex.lifecash.moneycredit.bankapproval.connection.Sample_Connection;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
        // Frames then run only as the clock advances: with frames run at once, the list's
        // never-ending smooth scroll keeps the looper busy forever under a frozen clock.
        ShadowChoreographer.setPaused(true);
    }

    private static DashboardActivity start() {
        return Robolectric.buildActivity(DashboardActivity.class).setup().get();
    }

    /** Says Yes; with the paused Choreographer the button's message waits behind the next frame. */
    private static void yes(Activity activity) {
        TestSupport.yes();
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /**
     * Returns null if nothing was started, and target would then fail with a NullPointerException.
     */
    private static Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        yes(activity);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String target(Activity activity, int id) {
        return tap(activity, id).getComponent().getClassName();
    }

    @Test
    public void showsTheLoanListAndScrollsOnItsOwn() {
        DashboardActivity activity = start();
        // Checks that the adapter field is the one attached to the list, not merely created.
        assertSame(activity.adapter, activity.recyclerView.getAdapter());
        // Compared as sets, so neither order nor repeats are checked, but all six names must
        // appear.
        assertEquals(new HashSet<>(Arrays.asList("Personal Loan", "Business Loan", "Home Loan", "Gold Loan",
                "Education Loan", "Car Loan")), activity.items.stream().map(LoanItem::getName).collect(Collectors.toSet()));
        assertTrue(activity.items.stream().allMatch(item -> item.getAmount().startsWith("₹")));
        // Ten 100 ms steps move the clock one second, letting several frames and scroll steps run
        // before the offset must be above zero.
        for (int i = 0; i < 10; i++) {
            shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(activity.recyclerView.computeHorizontalScrollOffset() > 0);
        // Glide's answers wait behind the layout's sync barrier, which only a frame lifts.
        assertTrue(TestSupport.settle(() -> {
            shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(20));
            return activity.recyclerView.getChildCount() > 0 && IntStream.range(0, activity.recyclerView.getChildCount())
                    .allMatch(i -> ((ImageView) activity.recyclerView.getChildAt(i).findViewById(R.id.imgLoan)).getDrawable() != null);
        }));
    }

    @Test
    public void destroyStopsTheAutoScroll() {
        // The activity is destroyed right after setup and then given a second of looper time. If a
        // repeating scroll callback were still queued, the next scheduled task time would not be
        // zero.
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().destroy().get();
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Duration.ZERO, shadowOf(activity.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void tilesAskForPermissionFirst() {
        DashboardActivity activity = start();
        // Without the stored permission flag, both the main button and the support tile lead to
        // the permission screen.
        assertEquals(PermissionActivity.class.getName(), target(activity, R.id.btnGetNow));
        assertEquals(PermissionActivity.class.getName(), target(activity, R.id.imgSupport));
    }

    @Test
    public void tilesOpenTheirScreensByStoredProgress() {
        // Once permission is granted, each tile opens its own screen.
        AppPreferences.putBoolean("isPermissionGranted", true);
        DashboardActivity activity = start();
        assertEquals(KycDetailsActivity.class.getName(), target(activity, R.id.btnGetNow));
        assertEquals(LoanTypesActivity.class.getName(), target(activity, R.id.imgLoanTypes));
        assertEquals(InsuranceActivity.class.getName(), target(activity, R.id.imgInsurance));
        assertEquals(SaveAndGrowActivity.class.getName(), target(activity, R.id.imgSaveAndGrow));
        assertEquals(ContactUsActivity.class.getName(), target(activity, R.id.imgSupport));

        // The flags are changed on the running activity, so targets are decided at click time, not
        // at creation. Only the main button and the save tile change.
        AppPreferences.putBoolean("isLoanSubmitted", true);
        AppPreferences.putBoolean("isSavingDone", true);
        assertEquals(LoanStatusActivity.class.getName(), target(activity, R.id.btnGetNow));
        assertEquals(SavingDoneActivity.class.getName(), target(activity, R.id.imgSaveAndGrow));
    }

    @Test
    public void vpnIconDisconnects() {
        // The header flag alone is enough here for the icon to show and take taps.
        AppConfig.setVnHeaderShow(true);
        DashboardActivity activity = start();
        Intent intent = tap(activity, R.id.iv_vn_click);
        assertEquals(Sample_Connection.class.getName(), intent.getComponent().getClassName());
        // The icon opens the connection screen with a disconnect request in the extra.
        assertEquals("disconnect", intent.getStringExtra("type_connection"));
    }

    @Test
    public void headerFlagsPickIconOrAdView() {
        // With only the header flag set, the icon shows. Turning off either flag hides the icon
        // and shows the ad view in its place.
        AppConfig.setVnHeaderShow(true);
        DashboardActivity activity = start();
        assertEquals(View.VISIBLE, activity.connectionImage.getVisibility());
        assertEquals(View.GONE, activity.quizAds.getVisibility());

        AppConfig.setVpnShow(false);
        activity = start();
        assertEquals(View.GONE, activity.connectionImage.getVisibility());
        assertEquals(View.VISIBLE, activity.quizAds.getVisibility());

        AppConfig.setVnHeaderShow(false);
        AppConfig.setVpnShow(true);
        activity = start();
        assertEquals(View.GONE, activity.connectionImage.getVisibility());
        assertEquals(View.VISIBLE, activity.quizAds.getVisibility());
    }

    @Test
    public void backAsksThenCloses() {
        DashboardActivity activity = start();
        // Back only asks; the activity finishes after Yes and a frame.
        activity.onBackPressed();
        yes(activity);
        assertTrue(activity.isFinishing());
    }
}
