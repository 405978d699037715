package valrodex.lifecash.moneycredit.bankapproval.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import app.core.AppPreferences;
import app.core.AppPreferences2;
import valrodex.lifecash.moneycredit.bankapproval.R;
import valrodex.lifecash.moneycredit.bankapproval.TestSupport;
import valrodex.lifecash.moneycredit.bankapproval.connection.Sample_Connection;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
        ShadowChoreographer.setPaused(true);
    }

    private static DashboardActivity start() {
        return Robolectric.buildActivity(DashboardActivity.class).setup().get();
    }

    private static Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        TestSupport.yes();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String target(Activity activity, int id) {
        return tap(activity, id).getComponent().getClassName();
    }

    @Test
    public void showsTheLoanListAndScrollsOnItsOwn() {
        DashboardActivity activity = start();
        assertEquals(6, activity.recyclerView.getAdapter().getItemCount());
        assertTrue(activity.items.stream().anyMatch(item -> item.getName().equals("Personal Loan")));
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(activity.recyclerView.computeHorizontalScrollOffset() > 0);
    }

    @Test
    public void tilesAskForPermissionFirst() {
        DashboardActivity activity = start();
        assertEquals(PermissionActivity.class.getName(), target(activity, R.id.btnGetNow));
        assertEquals(PermissionActivity.class.getName(), target(activity, R.id.imgSupport));
    }

    @Test
    public void tilesOpenTheirScreensByStoredProgress() {
        AppPreferences.putBoolean("isPermissionGranted", true);
        DashboardActivity activity = start();
        assertEquals(KycDetailsActivity.class.getName(), target(activity, R.id.btnGetNow));
        assertEquals(LoanTypesActivity.class.getName(), target(activity, R.id.imgLoanTypes));
        assertEquals(InsuranceActivity.class.getName(), target(activity, R.id.imgInsurance));
        assertEquals(SaveAndGrowActivity.class.getName(), target(activity, R.id.imgSaveAndGrow));
        assertEquals(ContactUsActivity.class.getName(), target(activity, R.id.imgSupport));

        AppPreferences.putBoolean("isLoanSubmitted", true);
        AppPreferences.putBoolean("isSavingDone", true);
        assertEquals(LoanStatusActivity.class.getName(), target(activity, R.id.btnGetNow));
        assertEquals(SavingDoneActivity.class.getName(), target(activity, R.id.imgSaveAndGrow));
    }

    @Test
    public void vpnIconDisconnects() {
        AppPreferences2.setVnHeaderShow(true);
        DashboardActivity activity = start();
        Intent intent = tap(activity, R.id.iv_vn_click);
        assertEquals(Sample_Connection.class.getName(), intent.getComponent().getClassName());
        assertEquals("disconnect", intent.getStringExtra("type_connection"));
    }

    @Test
    public void headerFlagsPickIconOrAdView() {
        AppPreferences2.setVnHeaderShow(true);
        DashboardActivity activity = start();
        assertEquals(View.VISIBLE, activity.connectionImage.getVisibility());
        assertEquals(View.GONE, activity.quizAds.getVisibility());

        AppPreferences2.setVpnShow(false);
        activity = start();
        assertEquals(View.GONE, activity.connectionImage.getVisibility());
        assertEquals(View.VISIBLE, activity.quizAds.getVisibility());

        AppPreferences2.setVnHeaderShow(false);
        assertEquals(View.VISIBLE, start().quizAds.getVisibility());
    }

    @Test
    public void backAsksThenCloses() {
        DashboardActivity activity = start();
        activity.onBackPressed();
        TestSupport.yes();
        assertTrue(activity.isFinishing());
    }
}
