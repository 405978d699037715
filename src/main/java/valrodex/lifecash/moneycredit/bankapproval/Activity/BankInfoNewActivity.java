/*
 * Verification form that takes an IFSC code, a bank name and an account number entered twice. On
 * submit the two account numbers must match after trimming. The three values are then written to
 * AppPreferences, sent through ActivityUtils.saveUserData, and AuthenticationActivity is started.
 * There is no confirm dialog here, and this screen is not finished, so back returns to it.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import java.util.HashMap;

import valrodex.lifecash.moneycredit.bankapproval.Other.Qureka_Ads;
import valrodex.lifecash.moneycredit.bankapproval.R;

import app.core.ActivityUtils;
import app.core.AppPreferences;
import app.core.BaseActivity;

public class BankInfoNewActivity extends BaseActivity implements View.OnClickListener, Qureka_Ads.AdCallback {

    private EditText ifscCodeEdit;
    private EditText bankNameEdit;
    private EditText accountNoEdit;
    private EditText reEnterEdit;
    private Button submitButton;

    private Activity activity;
    private Intent intent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_info_new);

        activity = this;
        ActivityUtils.setHeaderText(this, "Verification");

        ifscCodeEdit = findViewById(R.id.etIfscCode);
        bankNameEdit = findViewById(R.id.etBankName);
        accountNoEdit = findViewById(R.id.etAccountNo);
        reEnterEdit = findViewById(R.id.etReEnter);
        submitButton = findViewById(R.id.btnSubmit);

        submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Only the submit button is registered with this listener.
            case R.id.btnSubmit:

                String ifscCodeVal = ifscCodeEdit.getText().toString().trim();
                String bankNameVal = bankNameEdit.getText().toString().trim();
                String accountNoVal = accountNoEdit.getText().toString().trim();
                String reEnterVal = reEnterEdit.getText().toString().trim();

                // On a mismatch the re-entry field shows an error and takes focus, and nothing is
                // saved.
                if (!accountNoVal.equals(reEnterVal)) {
                    reEnterEdit.setError("Account number not match");
                    reEnterEdit.requestFocus();
                    return;
                }

                // Preferences and the map use the same keys, so "accountNo" here overwrites any
                // value stored by BankInfoActivity.
                AppPreferences.putString("ifscCode", ifscCodeVal);
                AppPreferences.putString("bankName", bankNameVal);
                AppPreferences.putString("accountNo", accountNoVal);

                HashMap<String, String> param = new HashMap<>();
                param.put("ifscCode", ifscCodeVal);
                param.put("bankName", bankNameVal);
                param.put("accountNo", accountNoVal);

                ActivityUtils.saveUserData(activity, param);

                intent = new Intent(activity, AuthenticationActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onAdClosed(Boolean adClosed) {
        // Closing the ad acts as a back press.
        onBackPressed();
    }
}
