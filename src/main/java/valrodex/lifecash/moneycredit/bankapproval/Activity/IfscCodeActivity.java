/*
 * Collects an IFSC code and, after a confirm dialog, saves it both to the user data store and to
 * local preferences before moving on to DocumentActivity. The field is refilled from preferences
 * on each resume, and back presses go through an exit dialog.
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

public class IfscCodeActivity extends BaseActivity implements View.OnClickListener, Qureka_Ads.AdCallback {

    public Intent nextIntent;
    /**
     * Used as the context inside the anonymous dialog callbacks, where this refers to the callback
     * instead.
     */
    public Activity activity;

    private EditText ifscCodeField;

    private Button nextButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ifsc_code);
        activity = this;

        ActivityUtils.setHeaderText(this, "IFSC Code");

        ifscCodeField = findViewById(R.id.etIfscCode);

        nextButton = findViewById(R.id.btnNext);
        nextButton.setOnClickListener(this);
    }

    @Override
    public void onPostResume() {
        super.onPostResume();

        ifscCodeField.setText(AppPreferences.getIfscCode());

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
                // Saving and navigation happen only inside the confirm dialog's callback, so
                // nothing is stored until that dialog reports back.
                DialogHelper.showConfirmDialog(activity, new DialogHelper.BooleanCallback() {
                    @Override
                    public void onResult(boolean result) {
                        // The input is trimmed, and a blank field is stored as an empty string.
                        String ifscCode = ifscCodeField.getText().toString().trim();

                        HashMap<String, String> userDataMap = new HashMap<>();
                        userDataMap.put("ifscCode", ifscCode);
                        ActivityUtils.saveUserData(activity, userDataMap);

                        // Uses the same key that AppPreferences.getIfscCode serves to
                        // onPostResume.
                        AppPreferences.putString("ifscCode", ifscCode);

                        nextIntent = new Intent(activity, DocumentActivity.class);
                        startActivity(nextIntent);

                        // Finishing removes this screen from the back stack, so going back from
                        // DocumentActivity does not return here.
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
