/*
 * Tests Google sign-in by driving both ends of the exchange. The login screen starts a picker
 * activity, the test builds and runs that activity from the same intent, and feeds its result code
 * and data back to the login screen as Android would. With an account added to the shadow
 * AccountManager, the result leads to stored user details and UserInfoActivity; with none, only
 * the progress dialog closes. ActivityUtils.progressDialog is static state, checked as showing
 * before the result and as hidden after it.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.ActivityUtils;
import app.core.AppPreferences;
import valrodex.lifecash.moneycredit.bankapproval.R;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /** Clicks the Google button, runs the sign-in screen it starts and hands its answer back. */
    private static LoginActivity signIn() throws ClassNotFoundException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.llGoogle).performClick();
        assertTrue(ActivityUtils.progressDialog.isShowing());
        Intent request = shadowOf(login).getNextStartedActivity();
        // The picker class is read from the request's component, so the test follows whichever
        // screen the button starts. asSubclass throws if that class is not an Activity.
        Class<? extends Activity> screen = Class.forName(request.getComponent().getClassName())
                .asSubclass(Activity.class);
        // Passing the request intent gives the picker the same extras the login screen sent.
        Activity picker = Robolectric.buildActivity(screen, request).setup().get();
        // receiveResult hands the picker's result code and data to the login screen's result
        // handling for the original request.
        shadowOf(login).receiveResult(request, shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());
        return login;
    }

    @Test
    public void signInStoresTheAccountThenUserInfoOpens() throws ClassNotFoundException {
        // One google-type account is registered before sign-in. The cancelled test adds none and
        // expects no user data.
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication()))
                .addAccount(new Account("asha.rao@gmail.com", "com.google"));
        LoginActivity login = signIn();
        assertFalse(AppPreferences.getId().isEmpty());
        // The stored name is the account name up to the at sign.
        assertEquals("asha.rao", AppPreferences.getName());
        assertEquals("asha.rao@gmail.com", AppPreferences.getEmail());
        assertTrue(AppPreferences.isVerified());
        assertFalse(ActivityUtils.progressDialog.isShowing());
        assertEquals(UserInfoActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void cancelledSignInOnlyHidesTheProgress() throws ClassNotFoundException {
        LoginActivity login = signIn();
        assertFalse(ActivityUtils.progressDialog.isShowing());
        assertFalse(AppPreferences.isVerified());
        // An empty id, not null, is the expected unset value.
        assertEquals("", AppPreferences.getId());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }
}
