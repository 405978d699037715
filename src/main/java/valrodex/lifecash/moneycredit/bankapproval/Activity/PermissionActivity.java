/*
 * Shows a permission notice and, when the accept button is tapped, asks for permissions through
 * ActivityUtils. A grant is recorded in AppPreferences under "isPermissionGranted" and then shown
 * the exit dialog, while a denial closes the screen at once.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import valrodex.lifecash.moneycredit.bankapproval.R;

import app.core.ActivityUtils;
import app.core.AppPreferences;
import app.core.BaseActivity;
import app.core.DialogHelper;

public class PermissionActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set to this instance in onCreate so the anonymous callbacks can hand it to the helpers; it
     * is null before onCreate runs.
     */
    public Activity activity;
    public Intent intent;

    private TextView descriptionView;
    private TextView privacyView;
    private Button acceptButton;

    @Override
    public void onBackPressed() {
        // The dialog's boolean is not read, so finish() follows whatever answer the dialog
        // reports.
        DialogHelper.showExitDialog(activity, new DialogHelper.BooleanCallback() {
            @Override
            public void onResult(boolean yes) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.btnAccept) {
            ActivityUtils.requestPermissions(activity, new ActivityUtils.PermissionCallback() {
                @Override
                public void onGranted() {
                    // The flag is stored before onBackPressed, so it stays saved even though the
                    // user then leaves through the exit dialog.
                    AppPreferences.putBoolean("isPermissionGranted", true);
                    onBackPressed();
                }
                @Override
                public void onDenied() {
                    finish();
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);

        activity = this;

        descriptionView = findViewById(R.id.tvDescription);
        privacyView = findViewById(R.id.tvPrivacy);
        acceptButton = findViewById(R.id.btnAccept);

        // The app name is read from the string resource at run time and spliced into the sentence.
        descriptionView.setText("For accessing your eligibility and selecting a suitable lending partner to provide you the best loan offer, "+getResources().getString(R.string.app_name)+" needs permission to access the following :");
        // LinkMovementMethod lets link spans inside the privacy text react to taps.
        privacyView.setMovementMethod(LinkMovementMethod.getInstance());

        acceptButton.setOnClickListener(this);
    }

}
