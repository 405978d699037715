/*
 * Collects bank details: holder name, account number entered twice, IFSC code, and a Saving or
 * Current account type chosen by two tappable labels. Submit checks that both account numbers
 * match, writes every field to preferences, sets isKyc6Done, sends account number, type and IFSC
 * through ActivityUtils.saveUserData, and finishes. onPostResume fills the form from preferences
 * once per instance. It restores the account type by simulating a click on the matching label, so
 * onClick sets both the value and the colours.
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

import valrodex.lifecash.moneycredit.bankapproval.R;
import valrodex.lifecash.moneycredit.bankapproval.Other.Qureka_Ads;

import app.core.ActivityUtils;
import app.core.AppPreferences;
import app.core.BaseActivity;
import androidx.core.content.ContextCompat;
import app.core.DialogHelper;

public class BankDetailsActivity extends BaseActivity implements View.OnClickListener, Qureka_Ads.AdCallback {
    private Activity activity;
    private EditText accountNoField;
    /**
     * Stays empty until one of the type labels is tapped or restored, and is saved as an empty
     * string in that case.
     */
    private String accountType = "";
    private TextView currentTypeView;
    private EditText ifscCodeField;
    private Intent launchIntent;
    private EditText nameField;
    private EditText reEnterField;
    private TextView savingTypeView;
    private Button submitButton;
    /**
     * Set on the first onPostResume so later resumes do not overwrite what the user has edited; it
     * is not kept in the instance state, so a recreated activity prefills again.
     */
    private boolean restored;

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
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnSubmit) {
            String name = this.nameField.getText().toString().trim();
            String accountNo = this.accountNoField.getText().toString().trim();
            String reEnteredNo = this.reEnterField.getText().toString().trim();
            String ifscCode = this.ifscCodeField.getText().toString().trim();
            // Only exact equality after trimming is checked: "123" against "124" sets an error on
            // the second field and saves nothing, while two empty fields pass.
            if (!accountNo.equals(reEnteredNo)) {
                this.reEnterField.setError("Account number not match");
                this.reEnterField.requestFocus();
                return;
            }
            AppPreferences.putString("name", name);
            AppPreferences.putString("accountNo", accountNo);
            AppPreferences.putString("accountType", this.accountType);
            AppPreferences.putString("ifscCode", ifscCode);
            // isKyc6Done is set whatever else was entered, once the two account numbers match.
            AppPreferences.putBoolean("isKyc6Done", true);
            // The holder name goes to preferences only; this map carries the account number, type
            // and IFSC code.
            HashMap<String, String> hashMap = new HashMap<String, String>();
            hashMap.put("accountNo", accountNo);
            hashMap.put("accountType", this.accountType);
            hashMap.put("ifscCode", ifscCode);
            ActivityUtils.saveUserData(this.activity, hashMap);
            // finish only closes this screen; no next activity is started here.
            finish();
        } else if (id == R.id.tvCurrent) {
            // The two labels act as a toggle: the chosen one gets the primary tint and white text,
            // and the other gets light grey with black text.
            this.accountType = "Current";
            this.savingTypeView.setBackgroundTintList(ContextCompat.getColorStateList(getApplicationContext(), R.color.lightGray));
            this.savingTypeView.setTextColor(getResources().getColor(R.color.black));
            this.currentTypeView.setBackgroundTintList(ContextCompat.getColorStateList(getApplicationContext(), R.color.colorPrimary));
            this.currentTypeView.setTextColor(getResources().getColor(R.color.white));
        } else if (id == R.id.tvSaving) {
            this.accountType = "Saving";
            this.savingTypeView.setBackgroundTintList(ContextCompat.getColorStateList(getApplicationContext(), R.color.colorPrimary));
            this.savingTypeView.setTextColor(getResources().getColor(R.color.white));
            this.currentTypeView.setBackgroundTintList(ContextCompat.getColorStateList(getApplicationContext(), R.color.lightGray));
            this.currentTypeView.setTextColor(getResources().getColor(R.color.black));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_bank_details);
        this.activity = this;
        ActivityUtils.setHeaderText(this, "Bank Details");
        this.nameField = findViewById(R.id.etName);
        this.accountNoField = findViewById(R.id.etAccountNo);
        this.reEnterField = findViewById(R.id.etReEnter);
        this.savingTypeView = findViewById(R.id.tvSaving);
        this.currentTypeView = findViewById(R.id.tvCurrent);
        this.ifscCodeField = findViewById(R.id.etIfscCode);
        this.submitButton = findViewById(R.id.btnSubmit);
        this.savingTypeView.setOnClickListener(this);
        this.currentTypeView.setOnClickListener(this);
        this.submitButton.setOnClickListener(this);
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        if (this.restored) return;
        this.restored = true;
        this.nameField.setText(AppPreferences.getName());
        this.accountNoField.setText(AppPreferences.getAccountNo());
        // The re-entry field gets the same stored number, so a restored form passes the match
        // check on submit without retyping.
        this.reEnterField.setText(AppPreferences.getAccountNo());
        if (AppPreferences.getAccountType().equals("Saving")) {
            // performClick runs onClick, which sets accountType and the label colours just as a
            // user tap would; any other stored value leaves both labels untouched.
            this.savingTypeView.performClick();
        } else if (AppPreferences.getAccountType().equals("Current")) {
            this.currentTypeView.performClick();
        }
        this.ifscCodeField.setText(AppPreferences.getIfscCode());
    }
}
