/*
 * Tests the contact form. A valid entry must start a SENDTO compose intent addressed to the
 * configured contact address and clear the message field. Invalid entries must stop at the first
 * failing field. The address is set before every start because both the description text and the
 * mail recipient come from it. A compose activity is registered in the shadow package manager so
 * the mailto intent has a matching app.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

import app.core.AppConfig;
import valrodex.lifecash.moneycredit.bankapproval.R;

@RunWith(RobolectricTestRunner.class)
public class ContactUsActivityTest {
    /**
     * The address is set before the activity is built because the screen reads it while it is
     * being created.
     */
    private ContactUsActivity start() {
        AppConfig.setContactusMail("care@example.com");
        return Robolectric.buildActivity(ContactUsActivity.class).setup().get();
    }

    private static EditText field(ContactUsActivity activity, int id, String text) {
        EditText edit = activity.findViewById(id);
        edit.setText(text);
        return edit;
    }

    @Test
    public void validFormStartsTheMailToTheContactAddressAndClearsTheMessage() {
        ContactUsActivity activity = start();
        assertTrue(((TextView) activity.findViewById(R.id.tv_description)).getText().toString().contains("care@example.com"));

        // Registers an activity that accepts SENDTO with the mailto scheme in the default
        // category, so the send intent has an app that matches it.
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        ComponentName mailApp = new ComponentName("org.example.mail", "org.example.mail.Compose");
        packages.addActivityIfNotPresent(mailApp);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("mailto");
        packages.addIntentFilterForActivity(mailApp, filter);

        field(activity, R.id.etName, "Asha");
        field(activity, R.id.etEmail, "asha@example.com");
        EditText message = field(activity, R.id.etMessage, "Refund please");
        activity.findViewById(R.id.btnSend).performClick();

        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertArrayEquals(new String[]{"care@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // The body is the message, a blank line, then the name line and the email line, in that
        // order.
        assertEquals("Refund please\n\nName : Asha\nEmail : asha@example.com", mail.getStringExtra(Intent.EXTRA_TEXT));
        // Only the message is cleared after sending.
        assertEquals("", message.getText().toString());
    }

    @Test
    public void sendStopsAtTheFirstFailingCheck() {
        ContactUsActivity activity = start();
        EditText name = field(activity, R.id.etName, "");
        EditText email = field(activity, R.id.etEmail, "");
        EditText message = field(activity, R.id.etMessage, "");
        activity.findViewById(R.id.btnSend).performClick();
        assertEquals("Please enter name", name.getError().toString());
        assertNull(email.getError());

        name.setText("Asha");
        activity.findViewById(R.id.btnSend).performClick();
        assertEquals("Please enter email", email.getError().toString());

        // A non-empty address with no dot after the domain still fails the format check.
        email.setText("asha@example");
        activity.findViewById(R.id.btnSend).performClick();
        assertEquals("Please enter valid email", email.getError().toString());

        email.setText("asha@example.com");
        activity.findViewById(R.id.btnSend).performClick();
        assertEquals("Please enter message", message.getError().toString());
        // No mail intent is started while any check fails.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
