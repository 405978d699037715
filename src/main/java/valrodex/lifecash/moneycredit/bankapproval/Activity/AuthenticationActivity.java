/*
 * Shows a screen headed "Verification" with a borrow-money button. The button is registered with
 * onClick, which reads the view id and takes no further step. Back and a closed ad both go to the
 * exit dialog, whose callback finishes the activity.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import valrodex.lifecash.moneycredit.bankapproval.R;
import valrodex.lifecash.moneycredit.bankapproval.Other.Qureka_Ads;

import app.core.ActivityUtils;
import app.core.BaseActivity;
import app.core.DialogHelper;

public class AuthenticationActivity extends BaseActivity implements View.OnClickListener, Qureka_Ads.AdCallback {
    private Activity activity;
    private Button borrowButton;
    private Intent launchIntent;

    @Override
    public void onAdClosed(Boolean closed) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The activity finishes from inside the exit dialog's callback rather than through the
        // default back handling.
        DialogHelper.showExitDialog(this, new DialogHelper.BooleanCallback() {
            @Override
            public void onResult(boolean yes) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_authentication);
        this.activity = this;
        ActivityUtils.setHeaderText(this, "Verification");

        this.borrowButton = findViewById(R.id.btnBorrowMoney);

        this.borrowButton.setOnClickListener(this);
    }
}
