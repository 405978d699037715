/*
 * Tests the profile screen. It checks that the stored name is shown and that each row opens its
 * share, privacy, terms, about or store target. Logout confirms through a dialog, clears stored
 * data except the permission flag and restarts at the splash screen. The shared image must be a
 * content Uri that the app's provider can open. The click helper taps a view and pops the next
 * started intent, so each row's intent is read right after its own tap.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import java.io.InputStream;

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

    /**
     * Returns null when the tap started nothing, so callers that dereference the result fail with
     * an exception rather than an assertion.
     */
    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsNameAndOpensShareAndPages() {
        // The name is stored before setup so it is there when the screen fills its name field.
        AppPreferences.putString("name", "Asha Rao");
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        assertEquals("Asha Rao", ((TextView) activity.findViewById(R.id.tvName)).getText().toString());

        // As on the intro screen, share starts a chooser wrapping the ACTION_SEND intent.
        Intent share = click(activity, R.id.llShareApp).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());

        Intent privacy = click(activity, R.id.llPrivacyPolicy);
        assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("Privacy Policy", privacy.getStringExtra("title"));
        assertEquals(activity.getString(R.string.strLinkPrivacy), privacy.getStringExtra("url"));

        Intent terms = click(activity, R.id.llTermsAndConditions);
        // Terms reuse the web screen with their own title and the terms link resource.
        assertEquals("Terms & Conditions", terms.getStringExtra("title"));
        assertEquals(activity.getString(R.string.strLinkTerms), terms.getStringExtra("url"));

        assertEquals(AboutUsActivity.class.getName(), click(activity, R.id.llAboutUs).getComponent().getClassName());
    }

    @Test
    public void logoutClearsPreferencesKeepsPermissionAndRestartsAtSplash() {
        AppPreferences.putString("name", "Asha Rao");
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        activity.findViewById(R.id.btnLogout).performClick();
        // The first tap only opens a confirmation dialog whose own logout button does the work;
        // idling the main looper then runs anything that button posted before the checks.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnLogout).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("", AppPreferences.getName());
        // After logout the name reads back as empty, while the permission flag must still be true.
        assertTrue(AppPreferences.isPermissionGranted());
        Intent splash = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // CLEAR_TOP removes any screens above the splash in the back stack, and the profile screen
        // also finishes.
        assertTrue((splash.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareSendsTheImageAsAContentUriTheProviderOpens() throws Exception {
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        Intent share = click(activity, R.id.llShareApp).getParcelableExtra(Intent.EXTRA_INTENT);
        // The image travels in EXTRA_STREAM as a content Uri with read permission granted; reading
        // one byte through the resolver shows the provider serves it, since -1 would mean an empty
        // stream.
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(ContentResolver.SCHEME_CONTENT, uri.getScheme());
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            assertTrue(in.read() >= 0);
        }
    }

    @Test
    public void rateUsOpensTheStorePage() {
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        Intent store = click(activity, R.id.llRateUs);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store intent views the details page for the app's own package name.
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
    }
}
