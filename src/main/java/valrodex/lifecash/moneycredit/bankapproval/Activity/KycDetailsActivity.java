/*
 * Serves as a hub for six KYC steps, each opened by tapping a row after a confirm dialog. On each
 * resume it reads six completion flags from preferences, marks the matching status icons as done,
 * and enables Continue only when all six flags are set. Continue then leads to
 * EligibilityActivity. Sub-screens are started without finishing this one, so returning re-runs
 * the status check.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import valrodex.lifecash.moneycredit.bankapproval.Other.Qureka_Ads;
import valrodex.lifecash.moneycredit.bankapproval.R;

import app.core.ActivityUtils;
import app.core.AppPreferences;
import app.core.BaseActivity;
import app.core.DialogHelper;

public class KycDetailsActivity extends BaseActivity implements View.OnClickListener, Qureka_Ads.AdCallback {

    public Intent nextIntent;
    public Activity activity;

    /**
     * Each row opens one step screen; the row order matches the status icons and the kyc flag
     * numbers 1 to 6.
     */
    private LinearLayout personalInfoLayout;
    private LinearLayout addressProofLayout;
    private LinearLayout taxDocumentLayout;
    private LinearLayout photoProofLayout;
    private LinearLayout financialDetailsLayout;
    private LinearLayout bankDetailsLayout;

    /**
     * statusN shows the state of the Nth row and is driven by AppPreferences.isKycNDone.
     */
    private ImageView status1View;
    private ImageView status2View;
    private ImageView status3View;
    private ImageView status4View;
    private ImageView status5View;
    private ImageView status6View;

    private Button continueButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_kyc_details);
        activity = this;

        ActivityUtils.setHeaderText(this, "KYC Details");

        personalInfoLayout = findViewById(R.id.llPersonalInfo);
        addressProofLayout = findViewById(R.id.llAddressProof);
        taxDocumentLayout = findViewById(R.id.llTaxDocument);
        photoProofLayout = findViewById(R.id.llPhotoProof);
        financialDetailsLayout = findViewById(R.id.llFinancialDetails);
        bankDetailsLayout = findViewById(R.id.llBankDetails);

        status1View = findViewById(R.id.imgStatus1);
        status2View = findViewById(R.id.imgStatus2);
        status3View = findViewById(R.id.imgStatus3);
        status4View = findViewById(R.id.imgStatus4);
        status5View = findViewById(R.id.imgStatus5);
        status6View = findViewById(R.id.imgStatus6);

        continueButton = findViewById(R.id.btnContinue);

        personalInfoLayout.setOnClickListener(this);
        addressProofLayout.setOnClickListener(this);
        taxDocumentLayout.setOnClickListener(this);
        photoProofLayout.setOnClickListener(this);
        financialDetailsLayout.setOnClickListener(this);
        bankDetailsLayout.setOnClickListener(this);
        continueButton.setOnClickListener(this);
    }

    @Override
    public void onPostResume() {
        super.onPostResume();


        // Counts the completed steps. An icon is only ever switched to the done drawable here, so
        // a step that is not done keeps the drawable from the layout.
        int count = 0;

        if (AppPreferences.isKyc1Done()) {
            count++;
            status1View.setImageResource(R.drawable.ic_done_svg);
        }
        if (AppPreferences.isKyc2Done()) {
            count++;
            status2View.setImageResource(R.drawable.ic_done_svg);
        }
        if (AppPreferences.isKyc3Done()) {
            count++;
            status3View.setImageResource(R.drawable.ic_done_svg);
        }
        if (AppPreferences.isKyc4Done()) {
            count++;
            status4View.setImageResource(R.drawable.ic_done_svg);
        }
        if (AppPreferences.isKyc5Done()) {
            count++;
            status5View.setImageResource(R.drawable.ic_done_svg);
        }
        if (AppPreferences.isKyc6Done()) {
            count++;
            status6View.setImageResource(R.drawable.ic_done_svg);
        }

        // All six steps are required. Otherwise the button is half transparent and disabled, so
        // the btnContinue case below cannot run until every step is done.
        if (count == 6) {
            continueButton.setAlpha(1);
            continueButton.setEnabled(true);
        } else {
            continueButton.setAlpha(0.5f);
            continueButton.setEnabled(false);
        }
    }

    @Override
    public void onAdClosed(Boolean closed) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        DialogHelper.showExitDialog(this, new DialogHelper.BooleanCallback() {
            @Override
            public void onResult(boolean result) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        DialogHelper.showConfirmDialog(activity, new DialogHelper.BooleanCallback() {
            @Override
            public void onResult(boolean result) {
                switch (view.getId()) {
                    case R.id.llPersonalInfo: {
                        nextIntent = new Intent(activity, PersonalInfoActivity.class);
                        startActivity(nextIntent);
                        break;
                    }
                    case R.id.llAddressProof: {
                        nextIntent = new Intent(activity, AddressProofActivity.class);
                        startActivity(nextIntent);
                        break;
                    }
                    case R.id.llTaxDocument: {
                        nextIntent = new Intent(activity, TaxDocumentActivity.class);
                        startActivity(nextIntent);
                        break;
                    }
                    case R.id.llPhotoProof: {
                        nextIntent = new Intent(activity, PhotoProofActivity.class);
                        startActivity(nextIntent);
                        break;
                    }
                    case R.id.llFinancialDetails: {
                        nextIntent = new Intent(activity, FinancialDetailsActivity.class);
                        startActivity(nextIntent);
                        break;
                    }
                    case R.id.llBankDetails: {
                        nextIntent = new Intent(activity, BankDetailsActivity.class);
                        startActivity(nextIntent);
                        break;
                    }
                    // Reachable only once onPostResume has enabled the button, after all six steps
                    // are done.
                    case R.id.btnContinue: {
                        nextIntent = new Intent(activity, EligibilityActivity.class);
                        startActivity(nextIntent);
                        break;
                    }
                }
            }
        });
    }
}
