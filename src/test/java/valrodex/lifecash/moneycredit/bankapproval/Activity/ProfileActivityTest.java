package valrodex.lifecash.moneycredit.bankapproval.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.core.AppPreferences;
import valrodex.lifecash.moneycredit.bankapproval.AddAppData.AboutUsActivity;
import valrodex.lifecash.moneycredit.bankapproval.R;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsNameAndOpensShareAndPages() {
        AppPreferences.putString("name", "Asha Rao");
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        assertEquals("Asha Rao", ((TextView) activity.findViewById(R.id.tvName)).getText().toString());

        Intent share = click(activity, R.id.llShareApp).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());

        Intent privacy = click(activity, R.id.llPrivacyPolicy);
        assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("Privacy Policy", privacy.getStringExtra("title"));
        assertEquals(activity.getString(R.string.strLinkPrivacy), privacy.getStringExtra("url"));

        Intent terms = click(activity, R.id.llTermsAndConditions);
        assertEquals("Terms & Conditions", terms.getStringExtra("title"));
        assertEquals(activity.getString(R.string.strLinkTerms), terms.getStringExtra("url"));

        assertEquals(AboutUsActivity.class.getName(), click(activity, R.id.llAboutUs).getComponent().getClassName());
    }

    @Test
    public void logoutClearsPreferencesKeepsPermissionAndRestartsAtSplash() {
        AppPreferences.putString("name", "Asha Rao");
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        activity.findViewById(R.id.btnLogout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnLogout).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("", AppPreferences.getName());
        assertTrue(AppPreferences.isPermissionGranted());
        Intent splash = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertTrue((splash.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(activity.isFinishing());
    }
}
