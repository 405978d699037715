/*
 * Contact form that checks name, email and message, then passes them to an email app as a
 * pre-filled message addressed to AppConfig.getContactusMail. The same address appears in the
 * description text. Checking stops at the first problem, which marks that field with an error and
 * gives it focus. When every check passes, an ACTION_SENDTO mailto intent is built and launched if
 * some app can handle it. Back and ad closing both go through an exit dialog.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import valrodex.lifecash.moneycredit.bankapproval.Other.Qureka_Ads;
import valrodex.lifecash.moneycredit.bankapproval.R;

import app.core.ActivityUtils;
import app.core.AppConfig;
import app.core.BaseActivity;
import app.core.DialogHelper;

public class ContactUsActivity extends BaseActivity implements View.OnClickListener, Qureka_Ads.AdCallback {

    private EditText nameEdit;
    private EditText emailEdit;
    private EditText messageEdit;
    private Button sendButton;
    private TextView privacyView;
    public TextView descriptionView;

    private Activity activity;
    private Intent emailIntent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);

        activity = this;
        ActivityUtils.setHeaderText(this, "Contact Us");

        nameEdit = (EditText) findViewById(R.id.etName);
        emailEdit = (EditText) findViewById(R.id.etEmail);
        messageEdit = (EditText) findViewById(R.id.etMessage);
        sendButton = (Button) findViewById(R.id.btnSend);
        privacyView = (TextView) findViewById(R.id.tvPrivacy);
        // LinkMovementMethod makes the links in the privacy text respond to taps.
        privacyView.setMovementMethod(LinkMovementMethod.getInstance());

        sendButton.setOnClickListener(this);
        descriptionView = (TextView) findViewById(R.id.tv_description);
        descriptionView.setText("- Contact us at " + AppConfig.getContactusMail() + " for more information or getting about payment issue.");
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnSend) {
            String name = nameEdit.getText().toString().trim();
            String email = emailEdit.getText().toString().trim();
            String message = messageEdit.getText().toString().trim();

            // Checks run in field order and only the first failure is shown. For example, an empty
            // name hides a malformed email until a name is entered.
            if (name.isEmpty()) {
                nameEdit.setError("Please enter name");
                nameEdit.requestFocus();
            } else if (email.isEmpty()) {
                emailEdit.setError("Please enter email");
                emailEdit.requestFocus();
            } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                emailEdit.setError("Please enter valid email");
                emailEdit.requestFocus();
            } else if (message.isEmpty()) {
                messageEdit.setError("Please enter message");
                messageEdit.requestFocus();
            } else {

                String recipients = AppConfig.getContactusMail().toString();
                // The typed name and email are appended to the body, because the intent carries
                // only recipients, subject and text.
                String messageFull = message + "\n\nName : " + name + "\nEmail : " + email;

                // ACTION_SENDTO with a bare mailto: URI limits the choice to email apps;
                // recipient, subject and body travel in extras.
                emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{recipients});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Contact Us");
                emailIntent.putExtra(Intent.EXTRA_TEXT, messageFull);

                // With no matching app, startActivity would throw ActivityNotFoundException, so
                // the launch is skipped; the message field is cleared either way.
                if (emailIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(emailIntent);
                }
                messageEdit.setText("");
            }
        }
    }

    @Override
    public void onAdClosed(Boolean adClosed) {
        // Closing the ad triggers the same exit dialog as the back key.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {

        DialogHelper.showExitDialog(this, new DialogHelper.BooleanCallback() {
            @Override
            public void onResult(boolean isConfirmed) {
                finish();
            }
        });

    }
}
