/*
 * Collects the bank account for the saving plan: holder name, account number typed twice, account
 * type and IFSC code. The two type views act as a toggle through onClick, which sets accountType
 * and swaps their tints. Next opens a confirm dialog, and its callback reads the four fields and
 * stops with an error if the two account numbers differ. Otherwise it sends number, type and IFSC
 * through ActivityUtils.saveUserData, writes all four values to AppPreferences and starts
 * SavingDoneActivity. On the first resume the fields are filled from AppPreferences.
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

public class SavingBankDetailsActivity extends BaseActivity implements View.OnClickListener, Qureka_Ads.AdCallback {

    private EditText nameEdit,accountNoEdit,reEnterEdit,ifscCodeEdit;
    private TextView savingTypeView,currentTypeView;
    private Button nextButton;
    public Activity activity;
    /**
     * Empty until one of the type views is clicked, and saved empty if neither was.
     */
    public String accountType="";
    public Intent intent;
    /**
     * False in each new instance, so a recreated activity refills the form from storage once more.
     */
    private boolean restored;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saving_bank_details);
        activity = this;

        ActivityUtils.setHeaderText(this,"Bank Details");

        nameEdit = findViewById(R.id.etName);
        accountNoEdit = findViewById(R.id.etAccountNo);
        reEnterEdit = findViewById(R.id.etReEnter);
        savingTypeView = findViewById(R.id.tvSaving);
        currentTypeView = findViewById(R.id.tvCurrent);
        ifscCodeEdit = findViewById(R.id.etIfscCode);
        nextButton = findViewById(R.id.btnNext);


        savingTypeView.setOnClickListener(this);
        currentTypeView.setOnClickListener(this);
        nextButton.setOnClickListener(this);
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
            case R.id.btnNext:
                DialogHelper.showConfirmDialog(activity, new DialogHelper.BooleanCallback() {
                    @Override
                    public void onResult(boolean yes) {
                        // The fields are read when the dialog answers, not when Next is pressed,
                        // so edits made in between are included.
                        String name = nameEdit.getText().toString().trim();
                        String accountNo = accountNoEdit.getText().toString().trim();
                        String reEnterNo = reEnterEdit.getText().toString().trim();
                        String ifscCode = ifscCodeEdit.getText().toString().trim();

                        // The only check made is that the two numbers match after trimming. For
                        // example, "1234" against "12345" shows the error on the re-entry field
                        // and keeps the screen open. Two empty fields count as a match.
                        if(!accountNo.equals(reEnterNo)){
                            reEnterEdit.setError("Account number not match");
                            reEnterEdit.requestFocus();
                            return;
                        }

                        // The name is left out of this map and is written only to AppPreferences
                        // below.
                        HashMap<String,String> keyvalues = new HashMap<>();
                        keyvalues.put("accountNo",accountNo);
                        keyvalues.put("accountType",accountType);
                        keyvalues.put("ifscCode",ifscCode);
                        ActivityUtils.saveUserData(activity,keyvalues);

                        AppPreferences.putString("name",name);
                        AppPreferences.putString("accountNo",accountNo);
                        AppPreferences.putString("accountType",accountType);
                        AppPreferences.putString("ifscCode",ifscCode);

                        intent = new Intent(activity, SavingDoneActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
                break;

            case R.id.tvCurrent:
                accountType="Current";
                // The two views stay exclusive: the chosen one gets the primary tint with white
                // text, and the other goes back to light gray with black text.
                savingTypeView.setBackgroundTintList(ContextCompat.getColorStateList(getApplicationContext(), R.color.lightGray));
                savingTypeView.setTextColor(getResources().getColor(R.color.black));
                currentTypeView.setBackgroundTintList(ContextCompat.getColorStateList(getApplicationContext(), R.color.colorPrimary));
                currentTypeView.setTextColor(getResources().getColor(R.color.white));
                break;

            case R.id.tvSaving:
                accountType="Saving";
                savingTypeView.setBackgroundTintList(ContextCompat.getColorStateList(getApplicationContext(), R.color.colorPrimary));
                savingTypeView.setTextColor(getResources().getColor(R.color.white));
                currentTypeView.setBackgroundTintList(ContextCompat.getColorStateList(getApplicationContext(), R.color.lightGray));
                currentTypeView.setTextColor(getResources().getColor(R.color.black));
                break;
        }
    }

    /**
     * Fills the form from the stored values on the first resume only, so text typed before
     * leaving the screen for a while is kept.
     */
    @Override
    public void onPostResume() {
        super.onPostResume();
        if (restored) return;
        restored = true;
        nameEdit.setText(AppPreferences.getName());
        accountNoEdit.setText(AppPreferences.getAccountNo());
        reEnterEdit.setText(AppPreferences.getAccountNo());
        // performClick goes through onClick, so accountType and the tints are set just as for a
        // tap. Any other stored type leaves both views unselected and accountType empty.
        if(AppPreferences.getAccountType().equals("Saving")){
            savingTypeView.performClick();
        }else if(AppPreferences.getAccountType().equals("Current")){
            currentTypeView.performClick();
        }
        ifscCodeEdit.setText(AppPreferences.getIfscCode());
    }
}
