/*
 * Collects PAN and Aadhaar numbers, refills both fields from preferences on each resume, and after
 * a confirm dialog saves them to the user data store and to preferences. It then replaces itself
 * with AadhaarDetailsActivity. Back presses go through an exit dialog.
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
import app.core.DialogHelper;

public class KycInfoActivity extends BaseActivity implements View.OnClickListener, Qureka_Ads.AdCallback {

    public Intent nextIntent;
    public Activity activity;

    private EditText panNumberField;
    private EditText aadhaarNumberField;

    private Button nextButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_kyc_info);
        activity = this;

        ActivityUtils.setHeaderText(this, "KYC Details");

        panNumberField = findViewById(R.id.etPanNumber);
        aadhaarNumberField = findViewById(R.id.etAadhaarNumber);

        nextButton = findViewById(R.id.btnNext);
        nextButton.setOnClickListener(this);
    }

    @Override
    public void onPostResume() {
        super.onPostResume();

        panNumberField.setText(AppPreferences.getPanNumber());
        aadhaarNumberField.setText(AppPreferences.getAadhaarNumber());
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
        switch (view.getId()) {
            case R.id.btnNext: {
                // Reading, saving and navigation all wait for the confirm dialog's callback.
                DialogHelper.showConfirmDialog(activity, new DialogHelper.BooleanCallback() {
                    @Override
                    public void onResult(boolean result) {
                        // Both inputs are trimmed; blank fields are saved as empty strings.
                        String panNumber = panNumberField.getText().toString().trim();
                        String aadhaarNumber = aadhaarNumberField.getText().toString().trim();

                        HashMap<String, String> userDataMap = new HashMap<>();
                        userDataMap.put("panNumber", panNumber);
                        userDataMap.put("aadhaarNumber", aadhaarNumber);
                        ActivityUtils.saveUserData(activity, userDataMap);

                        // The preference keys match those behind getPanNumber and
                        // getAadhaarNumber, so onPostResume reloads these values.
                        AppPreferences.putString("panNumber", panNumber);
                        AppPreferences.putString("aadhaarNumber", aadhaarNumber);

                        nextIntent = new Intent(activity, AadhaarDetailsActivity.class);
                        startActivity(nextIntent);

                        // Finishing removes this screen from the back stack, so going back from
                        // AadhaarDetailsActivity skips it.
                        finish();
                    }
                });

                break;
            }
            default: {
                break;
            }
        }
    }
}
