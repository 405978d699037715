/*
 * Shows the end screen of the saving plan flow and records in AppPreferences that the flow was
 * completed. Back and a closed ad both lead to the exit dialog, whose callback finishes the
 * activity.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import valrodex.lifecash.moneycredit.bankapproval.Other.Qureka_Ads;
import valrodex.lifecash.moneycredit.bankapproval.R;

import app.core.ActivityUtils;
import app.core.AppPreferences;
import app.core.BaseActivity;
import app.core.DialogHelper;

public class SavingDoneActivity extends BaseActivity implements View.OnClickListener, Qureka_Ads.AdCallback {

    private Button addSavingsButton;
    private Activity activity;
    private Intent intent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saving_done);
        activity = this;

        ActivityUtils.setHeaderText(this,"Saving Plan");

        addSavingsButton = findViewById(R.id.btnAddSavings);
        // Written as soon as the screen is created, so reaching this screen marks the plan as done
        // before any tap.
        AppPreferences.putBoolean("isSavingDone",true);
        addSavingsButton.setOnClickListener(this);
    }

    @Override
    public void onAdClosed(Boolean closed) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {

        DialogHelper.showExitDialog(this, new DialogHelper.BooleanCallback() {
            @Override
            public void onResult(boolean yes) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }
}
