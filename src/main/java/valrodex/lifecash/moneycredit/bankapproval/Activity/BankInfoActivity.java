/*
 * Collects a user's name, account number (typed twice), IFSC code and account type, saves them,
 * and moves on to FinancialInfoActivity. Two TextView tabs work as a Saving/Current toggle:
 * onClick records the choice in accountType and swaps the tabs' tint and text colours. On the
 * first onPostResume the fields and the tab are filled from AppPreferences. The tab is selected
 * through performClick, so the same onClick path sets accountType. The Next button opens a confirm
 * dialog, and checking, saving and navigation all happen inside its callback.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.HashMap;

import valrodex.lifecash.moneycredit.bankapproval.Other.Qureka_Ads;
import valrodex.lifecash.moneycredit.bankapproval.R;

import app.core.ActivityUtils;
import app.core.AppPreferences;
import app.core.BaseActivity;
import androidx.core.content.ContextCompat;
import app.core.DialogHelper;

/**
 * Bank details step: collects name, account number, IFSC code and account type, then moves on to
 * FinancialInfoActivity. Stored values are shown again when the screen opens.
 */
public class BankInfoActivity extends BaseActivity implements View.OnClickListener, Qureka_Ads.AdCallback
{
    /**
     * Tabs for the two account types; the one picked last gets the primary tint and white text.
     */
    private TextView savingTab, currentTab;
    private Button nextButton;
    private EditText ifscCodeEdit;
    private EditText nameEdit;
    private EditText accountNoEdit;
    private EditText reEnterEdit;


    /**
     * Holds "Saving" or "Current" once a tab is clicked, and the empty string before that; the
     * empty string is what gets saved if no tab is chosen.
     */
    public String accountType = "";
    public Activity activity;
    public Intent nextIntent;
    /**
     * Set on the first onPostResume so the stored values are loaded only once per instance.
     */
    private boolean restored;

    @Override
    public void onClick(View view)
    {

        // One listener serves the button and both tabs, so the view id picks the branch.
        if (view.getId() == R.id.btnNext) {

            DialogHelper.showConfirmDialog(activity, new DialogHelper.BooleanCallback() {
                @Override
                public void onResult(boolean isConfirmed) {
                    // Values are trimmed before comparison, so "123 " and "123" count as matching
                    // account numbers.
                    String nameVal = getNameEdit(BankInfoActivity.this).getText().toString().trim();
                    String accountNoVal = getAccountNoEdit(BankInfoActivity.this).getText().toString().trim();
                    String reEnterVal = getReEnterEdit(BankInfoActivity.this).getText().toString().trim();
                    String ifscCodeVal = getIfscCodeEdit(BankInfoActivity.this).getText().toString().trim();

                    // On a mismatch the re-entry field is flagged and the method returns before
                    // anything is stored; the screen stays open.
                    if (!accountNoVal.equals(reEnterVal)) {
                        getReEnterEdit(BankInfoActivity.this).setError("Account number not match");
                        getReEnterEdit(BankInfoActivity.this).requestFocus();
                        return;
                    }

                    // The name goes only into local preferences, while the map passed to
                    // saveUserData carries the account number, type and IFSC code.
                    HashMap<String, String> param = new HashMap<>();
                    param.put("accountNo", accountNoVal);
                    param.put("accountType", accountType);
                    param.put("ifscCode", ifscCodeVal);


                    ActivityUtils.saveUserData(activity, param);

                    AppPreferences.putString("name", nameVal);
                    AppPreferences.putString("accountNo", accountNoVal);
                    AppPreferences.putString("accountType", accountType);
                    AppPreferences.putString("ifscCode", ifscCodeVal);
                    // Flags this step as completed in preferences.
                    AppPreferences.putBoolean("isKyc6Done", true);


                    nextIntent = new Intent(activity, FinancialInfoActivity.class);
                    startActivity(nextIntent);
                    // Calling finish removes this screen from the back stack, so pressing back in
                    // FinancialInfoActivity does not return here.
                    finish();
                }
            });
        } else if (view.getId() == R.id.tvCurrent) {

            // Selecting one tab also resets the other to gray with black text, so after any click
            // only one tab looks active.
            accountType = "Current";
            savingTab.setBackgroundTintList(ContextCompat.getColorStateList(getApplicationContext(), R.color.lightGray));
            savingTab.setTextColor(getResources().getColor(R.color.black));
            currentTab.setBackgroundTintList(ContextCompat.getColorStateList(getApplicationContext(), R.color.colorPrimary));
            currentTab.setTextColor(getResources().getColor(R.color.white));


        } else if (view.getId() == R.id.tvSaving) {

            accountType = "Saving";
            savingTab.setBackgroundTintList(ContextCompat.getColorStateList(getApplicationContext(), R.color.colorPrimary));
            savingTab.setTextColor(getResources().getColor(R.color.white));
            currentTab.setBackgroundTintList(ContextCompat.getColorStateList(getApplicationContext(), R.color.lightGray));
            currentTab.setTextColor(getResources().getColor(R.color.black));


        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_info);

        // Kept so the anonymous dialog callbacks can pass this activity as the Context.
        activity = this;
        ActivityUtils.setHeaderText(this, "Bank Details");


        nameEdit = (EditText) findViewById(R.id.etName);
        accountNoEdit = (EditText) findViewById(R.id.etAccountNo);
        reEnterEdit = (EditText) findViewById(R.id.etReEnter);
        savingTab = (TextView) findViewById(R.id.tvSaving);
        currentTab = (TextView) findViewById(R.id.tvCurrent);
        ifscCodeEdit = (EditText) findViewById(R.id.etIfscCode);
        nextButton = (Button) findViewById(R.id.btnNext);

        // The tabs share this activity's onClick with the Next button.
        savingTab.setOnClickListener(this);
        currentTab.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    /**
     * Static accessors that return the field of the given instance; the confirm callback reads its
     * inputs through them.
     */
    public static EditText getReEnterEdit(BankInfoActivity activity) {
        return activity.reEnterEdit;
    }

    public static EditText getIfscCodeEdit(BankInfoActivity activity) {
        return activity.ifscCodeEdit;
    }

    public static EditText getNameEdit(BankInfoActivity activity) {
        return activity.nameEdit;
    }

    public static EditText getAccountNoEdit(BankInfoActivity activity) {
        return activity.accountNoEdit;
    }

    @Override
    public void onBackPressed() {
        // Leaving goes through the exit dialog, whose callback finishes the activity.
        DialogHelper.showExitDialog(BankInfoActivity.this, new DialogHelper.BooleanCallback() {
            @Override
            public void onResult(boolean isConfirmed) {
                finish();
            }
        });

    }


    /**
     * Fills the fields from the stored values on the first resume only, so text typed before
     * leaving the screen for a while is kept.
     */
    @Override
    public void onPostResume() {
        super.onPostResume();
        if (restored) return;
        restored = true;

        // The stored account number fills both fields, so a restored screen already passes the
        // match check.
        nameEdit.setText(AppPreferences.getName());
        accountNoEdit.setText(AppPreferences.getAccountNo());
        reEnterEdit.setText(AppPreferences.getAccountNo());

        // Restore the saved account type by selecting its tab
        if (AppPreferences.getAccountType().equals("Saving")) {
            // performClick runs onClick, which sets accountType and the tab colours; a stored type
            // other than "Saving" or "Current" clicks no tab and leaves accountType empty.
            savingTab.performClick();
        } else if (AppPreferences.getAccountType().equals("Current")) {
            currentTab.performClick();
        }

        ifscCodeEdit.setText(AppPreferences.getIfscCode());


    }

    @Override
    public void onAdClosed(Boolean adClosed) {
        // Closing the ad behaves like pressing back, which shows the exit dialog.
        onBackPressed();
    }
}
