/*
 * An information step for a saving plan whose Next button opens SavingWeekActivity and finishes
 * this screen. Back and a closed ad both go through the exit dialog before the screen finishes.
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
import app.core.BaseActivity;
import app.core.DialogHelper;

public class SaveAndGrowActivity extends BaseActivity implements View.OnClickListener, Qureka_Ads.AdCallback {

    public Activity activity;
    public Intent intent;

    @Override
    public void onAdClosed(Boolean closed) {
        // Delegates to onBackPressed so the exit dialog is shown.
        onBackPressed();


    }

    @Override
    public void onBackPressed() {
        DialogHelper.showExitDialog(this, new DialogHelper.BooleanCallback() {
            @Override
            public void onResult(boolean yes) {
                // Runs for any answer passed to the callback.
                finish();
            }
        });

    }

    // find all the views by it's id
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_and_grow);

        activity = this;
        ActivityUtils.setHeaderText(this, "Saving Plan");

        nextButton = findViewById(R.id.btnNext);
        nextButton.setOnClickListener(this);
    }

    private Button nextButton;

    // handle the click actions
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnNext) {
            intent = new Intent(activity, SavingWeekActivity.class);
            startActivity(intent);
            // Finishing after the start means Back from SavingWeekActivity does not return to this
            // screen.
            finish();
        }
    }

}
