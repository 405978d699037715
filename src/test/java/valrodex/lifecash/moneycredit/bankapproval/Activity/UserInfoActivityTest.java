/*
 * Robolectric tests for the user info form, which checks its five fields in order, stores name,
 * email and number in AppConfig and posts them to the local server. FIELDS and VALID are parallel
 * arrays that submit uses to fill each view. The tests cover a successful post leading to the
 * contact screen, validation stopping at the first bad field, and a failed post that keeps the
 * form as it was.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.Map;

import app.core.ApiClient;
import app.core.AppConfig;
import app.core.LocalServer;
import okhttp3.OkHttpClient;
import valrodex.lifecash.moneycredit.bankapproval.R;
import valrodex.lifecash.moneycredit.bankapproval.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {
    /**
     * Field order matters: index i of FIELDS gets VALID[i], and the validation test names fields
     * by these indices.
     */
    private static final int[] FIELDS = {R.id.etName, R.id.etEmail, R.id.etNumber, R.id.etCity, R.id.etPinCode};
    private static final String[] VALID = {"Asha Rao", "asha@example.com", "9876543210", "Pune", "411001"};

    @Before
    public void setUp() {
        // Resets the default server and evicts pooled connections before and after each test, so a
        // proxy port changed by the failure test cannot affect others.
        TestSupport.startServer();
        client().connectionPool().evictAll();
    }

    @After
    public void tearDown() {
        TestSupport.startServer();
        client().connectionPool().evictAll();
    }

    private static OkHttpClient client() {
        return (OkHttpClient) ApiClient.getClient().callFactory();
    }

    private static UserInfoActivity submit(String... values) {
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // Takes as many values as FIELDS has entries, one per field by index; fewer values would
        // fail with an index error.
        for (int i = 0; i < FIELDS.length; i++) {
            ((EditText) activity.findViewById(FIELDS[i])).setText(values[i]);
        }
        activity.findViewById(R.id.btnNext).performClick();
        return activity;
    }

    @Test
    public void postsTheFormThenContactUsOpens() {
        // The number of users posted before this test is the index of the new entry, so two
        // earlier posts put this one at index 2.
        int posted = LocalServer.postedUsers.size();
        UserInfoActivity activity = submit(VALID);
        assertEquals("Asha Rao", AppConfig.getName());
        assertEquals("asha@example.com", AppConfig.getEmail());
        assertEquals("9876543210", AppConfig.getNumber());
        assertTrue(AppConfig.getIsUserInfoDone());
        // The stored values are checked as soon as the click returns; the posted entry is read
        // only after a dialog appears, and the contact screen opens only after TestSupport.yes().
        assertTrue(TestSupport.settle(() -> ShadowDialog.getLatestDialog() != null));
        Map<String, String> user = LocalServer.postedUsers.get(posted);
        assertEquals("Asha Rao", user.get("name"));
        assertEquals("asha@example.com", user.get("email"));
        assertEquals("9876543210", user.get("number"));
        TestSupport.yes();
        assertEquals(ContactUsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void checksStopAtTheFirstFailureInFieldOrder() {
        // Each case k puts bad[k] into the field at failing[k], with every other field valid, and
        // expects errors[k]. A single space in the name counts as no name, and an email cut off
        // after the at sign gives the valid email error, not the empty email one.
        int[] failing = {0, 1, 1, 2, 3, 4};
        String[] bad = {" ", "", "asha@", "", "", ""};
        String[] errors = {"Please enter name", "Please enter email", "Please enter valid email",
                "Please enter number", "Please enter city", "Please enter pincode"};
        TestSupport.assertChecksStopAtFirstFailure(FIELDS, VALID, failing, bad, errors, UserInfoActivityTest::submit);
        assertFalse(AppConfig.getIsUserInfoDone());
    }

    @Test
    public void failedPostKeepsTheForm() throws IOException {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // The port has nothing listening, so the post fails; it is set directly here and the pool
        // emptied in setUp is not touched again.
        System.setProperty("http.proxyPort", String.valueOf(closedPort));
        int posted = LocalServer.postedUsers.size();
        UserInfoActivity activity = submit(VALID);
        // Waits until the client has no running calls, then idles the main looper so that any
        // callback posted there has run before the asserts.
        assertTrue(TestSupport.settle(() -> client().dispatcher().runningCallsCount() == 0));
        ShadowLooper.idleMainLooper();
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        assertEquals("Asha Rao", ((EditText) activity.findViewById(R.id.etName)).getText().toString());
        // No user may be added to the server's list when the post fails.
        assertEquals(posted, LocalServer.postedUsers.size());
    }
}
