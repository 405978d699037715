/*
 * Offers four loan types. A tap shows a confirm dialog. In its callback, when
 * AppConfig.getComingSoon() is true every button opens ContactUsActivity. Otherwise the chosen
 * type's label is stored under loanType through ActivityUtils.saveUserData and
 * PersonalDetailsActivity opens. The four cases differ only in the label string. The back key and
 * a closed ad go through the exit dialog, whose callback finishes the activity.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import java.util.HashMap;

import valrodex.lifecash.moneycredit.bankapproval.Other.Qureka_Ads;
import valrodex.lifecash.moneycredit.bankapproval.R;

import app.core.ActivityUtils;
import app.core.AppConfig;
import app.core.BaseActivity;
import app.core.DialogHelper;

public class LoanTypesActivity extends BaseActivity implements View.OnClickListener, Qureka_Ads.AdCallback {
    @Override
    public void onAdClosed(Boolean closed) {
        onBackPressed();
    }
    public Activity activity;
    private Button personalLoanButton;
    private Button studentLoanButton;
    private Button paydayLoanButton;
    private Button smallBusinessLoanButton;
    public Intent intent;
    @Override
    public void onBackPressed() {
        DialogHelper.showExitDialog(this, new DialogHelper.BooleanCallback() {
            @Override
            public void onResult(boolean yes) {
                finish();
            }
        });
    }


    /**
     * v is final because the switch on its id runs later, inside the dialog callback.
     */
    @Override
    public void onClick(final View v) {
        DialogHelper.showConfirmDialog(activity, new DialogHelper.BooleanCallback() {
            @Override
            public void onResult(boolean yes) {
                switch (v.getId()) {

                    case R.id.btnPersonalLoan:
                        // The coming-soon flag is read at tap time, not at creation, so a change
                        // in AppConfig applies from the next tap.
                        if (AppConfig.getComingSoon()) {
                            // This local Intent shadows the intent field, which keeps whatever it
                            // held before in this branch.
                            Intent intent = new Intent(activity, ContactUsActivity.class);
                            startActivity(intent);
                        }
                        else {
                            // The map holds a single entry, for example loanType to Personal Loan,
                            // and only that entry is passed to saveUserData.
                            HashMap<String, String> userDataMap = new HashMap<>();
                            userDataMap.put("loanType", "Personal Loan");
                            ActivityUtils.saveUserData(activity, userDataMap);
                            intent = new Intent(activity, PersonalDetailsActivity.class);
                            // PersonalDetailsActivity opens on top of this screen without
                            // finishing it, so going back returns here.
                            startActivity(intent);
                        }
                        break;
                    case R.id.btnStudentLoan:
                        if (AppConfig.getComingSoon()) {
                            Intent intent = new Intent(activity, ContactUsActivity.class);
                            startActivity(intent);
                        }
                        else {
                            HashMap<String, String> userDataMap = new HashMap<>();
                            // Same flow as above with the label Student Loan.
                            userDataMap.put("loanType", "Student Loan");
                            ActivityUtils.saveUserData(activity, userDataMap);
                            intent = new Intent(activity, PersonalDetailsActivity.class);
                            startActivity(intent);
                        }
                        break;
                    case R.id.btnPaydayLoan:
                        if (AppConfig.getComingSoon()) {
                            Intent intent = new Intent(activity, ContactUsActivity.class);
                            startActivity(intent);
                        }
                        else {
                            HashMap<String, String> userDataMap = new HashMap<>();
                            // Same flow with the label Payday Loan.
                            userDataMap.put("loanType", "Payday Loan");
                            ActivityUtils.saveUserData(activity, userDataMap);
                            intent = new Intent(activity, PersonalDetailsActivity.class);
                            startActivity(intent);
                        }
                        break;
                    case R.id.btnSmallBusinessLoan:
                        if (AppConfig.getComingSoon()) {
                            Intent intent = new Intent(activity, ContactUsActivity.class);
                            startActivity(intent);
                        }
                        else {
                            HashMap<String, String> userDataMap = new HashMap<>();
                            // Same flow with the label Small Business Loan.
                            userDataMap.put("loanType", "Small Business Loan");
                            ActivityUtils.saveUserData(activity, userDataMap);
                            intent= new Intent(activity,PersonalDetailsActivity.class);
                            startActivity(intent);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_loan_types);
        activity = this;
        ActivityUtils.setHeaderText(this, "Loan Types");

        personalLoanButton = findViewById(R.id.btnPersonalLoan);
        studentLoanButton = findViewById(R.id.btnStudentLoan);
        paydayLoanButton = findViewById(R.id.btnPaydayLoan);
        smallBusinessLoanButton = findViewById(R.id.btnSmallBusinessLoan);
        // All four buttons share this activity as their listener, and onClick tells them apart by
        // view id.
        personalLoanButton.setOnClickListener(this);
        studentLoanButton.setOnClickListener(this);
        paydayLoanButton.setOnClickListener(this);
        smallBusinessLoanButton.setOnClickListener(this);
    }
}
