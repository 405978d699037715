/*
 * Final screen of a loan application. Creating it records isLoanSubmitted as true, and it offers a
 * contact button and a home icon. Each tap first shows a confirm dialog and moves on from inside
 * its callback. The back key and a closed ad show the exit dialog, whose callback returns to
 * DashboardActivity instead of finishing.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import valrodex.lifecash.moneycredit.bankapproval.Other.Qureka_Ads;
import valrodex.lifecash.moneycredit.bankapproval.R;

import app.core.ActivityUtils;
import app.core.AppPreferences;
import app.core.BaseActivity;
import app.core.DialogHelper;

public class LoanStatusActivity extends BaseActivity implements View.OnClickListener, Qureka_Ads.AdCallback  {
    @Override
    public void onAdClosed(Boolean closed) {
        onBackPressed();
    }
    public Activity activity;
    private Button contactUsButton;
    private ImageView homeImageView;
    public Intent intent;
    @Override
    public void onBackPressed() {
        DialogHelper.showExitDialog(this, new DialogHelper.BooleanCallback() {
            @Override
            public void onResult(boolean yes) {
                intent=new Intent(activity,DashboardActivity.class);
                // CLEAR_TOP closes the activities above an existing DashboardActivity, this one
                // included, instead of stacking a new copy on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
    }


    /**
     * The view id is read only inside the callback, after the dialog reports back.
     */
    @Override
    public void onClick(final View v) {
      // Every click passes through DialogHelper.showConfirmDialog first. The target is chosen only
      // inside the callback, which is why v is final.
      DialogHelper.showConfirmDialog(activity, new DialogHelper.BooleanCallback() {
          @Override
          public void onResult(boolean yes) {
              switch (v.getId()) {
                  case R.id.btnContactUs:
                      intent=new Intent(activity,ContactUsActivity.class);
                      startActivity(intent);
                      break;
                  case R.id.imgHome:
                      // The home icon uses the same CLEAR_TOP return to the dashboard as the exit
                      // dialog.
                      intent=new Intent(activity,DashboardActivity.class);
                      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                      startActivity(intent);
                      break;
              }
          }
      });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_loan_status);
        activity = this;
        ActivityUtils.setHeaderText(this, "Loan Status");

        homeImageView = findViewById(R.id.imgHome);
        contactUsButton = findViewById(R.id.btnContactUs);
        // Written on every creation, recreation included, so just reaching this screen marks the
        // loan as submitted.
        AppPreferences.putBoolean("isLoanSubmitted", true);
        homeImageView.setOnClickListener(this);
        contactUsButton.setOnClickListener(this);
    }
}
