/*
 * Collects three yes/no declarations as paired toggle TextViews under a "Saving Plan" header and
 * keeps each answer in a boolean field. On Next it saves all three to AppPreferences, opens
 * SavingBankDetailsActivity and finishes. Each yes or no tap sets its field and swaps the themed
 * and light-gray backgrounds and the white and black text between the two boxes, so the
 * highlighted box matches the field after a tap.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import valrodex.lifecash.moneycredit.bankapproval.R;
import valrodex.lifecash.moneycredit.bankapproval.Other.Qureka_Ads;

import app.core.ActivityUtils;
import app.core.AppPreferences;
import app.core.BaseActivity;
import app.core.DialogHelper;

public class DeclareActivity extends BaseActivity implements View.OnClickListener, Qureka_Ads.AdCallback {

    public Activity activity;

    public Intent intent;
    private TextView yesOneText, yesTwoText, yesThreeText, noOneText, noTwoText, noThreeText;
    private Button nextButton;

    /**
     * All three answers default to true, so a question the user never taps is saved as yes.
     */
    public boolean isIndian = true;
    public boolean isIndianTaxResident = true;
    public boolean isNotPoliticallyExposed = true;

    @Override
    public void onAdClosed(Boolean isAdClosed) {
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_declare);
        activity = this;
        ActivityUtils.setHeaderText(this, "Saving Plan");

        yesOneText = findViewById(R.id.tvYes1);
        yesTwoText = findViewById(R.id.tvYes2);
        yesThreeText = findViewById(R.id.tvYes3);
        noOneText = findViewById(R.id.tvNo1);
        noTwoText = findViewById(R.id.tvNo2);
        noThreeText = findViewById(R.id.tvNo3);
        nextButton = findViewById(R.id.btnNext);

        yesOneText.setOnClickListener(this);
        yesTwoText.setOnClickListener(this);
        yesThreeText.setOnClickListener(this);
        noOneText.setOnClickListener(this);
        noTwoText.setOnClickListener(this);
        noThreeText.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Row mapping: tvYes1/tvNo1 set isIndian, tvYes2/tvNo2 set isNotPoliticallyExposed,
            // and tvYes3/tvNo3 set isIndianTaxResident. Rows two and three are in a different
            // order from the field declarations.
            case R.id.tvYes1:
                isIndian = true;
                yesOneText.setBackground(getResources().getDrawable(R.drawable.ic_box_theme));
                noOneText.setBackground(getResources().getDrawable(R.drawable.ic_box_light_gray));
                yesOneText.setTextColor(getResources().getColor(R.color.white));
                noOneText.setTextColor(getResources().getColor(R.color.black));
                break;

            case R.id.tvYes2:
                isNotPoliticallyExposed = true;
                yesTwoText.setBackground(getResources().getDrawable(R.drawable.ic_box_theme));
                noTwoText.setBackground(getResources().getDrawable(R.drawable.ic_box_light_gray));
                yesTwoText.setTextColor(getResources().getColor(R.color.white));
                noTwoText.setTextColor(getResources().getColor(R.color.black));
                break;

            case R.id.tvYes3:
                isIndianTaxResident = true;
                yesThreeText.setBackground(getResources().getDrawable(R.drawable.ic_box_theme));
                noThreeText.setBackground(getResources().getDrawable(R.drawable.ic_box_light_gray));
                yesThreeText.setTextColor(getResources().getColor(R.color.white));
                noThreeText.setTextColor(getResources().getColor(R.color.black));
                break;

            case R.id.tvNo1:
                isIndian = false;
                yesOneText.setBackground(getResources().getDrawable(R.drawable.ic_box_light_gray));
                noOneText.setBackground(getResources().getDrawable(R.drawable.ic_box_theme));
                yesOneText.setTextColor(getResources().getColor(R.color.black));
                noOneText.setTextColor(getResources().getColor(R.color.white));
                break;

            case R.id.tvNo2:
                isNotPoliticallyExposed = false;
                yesTwoText.setBackground(getResources().getDrawable(R.drawable.ic_box_light_gray));
                noTwoText.setBackground(getResources().getDrawable(R.drawable.ic_box_theme));
                yesTwoText.setTextColor(getResources().getColor(R.color.black));
                noTwoText.setTextColor(getResources().getColor(R.color.white));
                break;

            case R.id.tvNo3:
                isIndianTaxResident = false;
                yesThreeText.setBackground(getResources().getDrawable(R.drawable.ic_box_light_gray));
                noThreeText.setBackground(getResources().getDrawable(R.drawable.ic_box_theme));
                yesThreeText.setTextColor(getResources().getColor(R.color.black));
                noThreeText.setTextColor(getResources().getColor(R.color.white));
                break;

            case R.id.btnNext:
                // The three flags are read inside the callback, so the values saved are the ones
                // current when the dialog reports its result; the boolean passed in is not read.
                DialogHelper.showConfirmDialog(activity, new DialogHelper.BooleanCallback() {
                    @Override
                    public void onResult(boolean yes) {
                        // The preference keys are the same strings as the field names; any screen
                        // that reads them back must use these exact keys.
                        AppPreferences.putBoolean("isIndian", isIndian);
                        AppPreferences.putBoolean("isNotPoliticallyExposed", isNotPoliticallyExposed);
                        AppPreferences.putBoolean("isIndianTaxResident", isIndianTaxResident);
                        intent = new Intent(activity, SavingBankDetailsActivity.class);
                        startActivity(intent);
                        // Finishing removes this screen from the back stack, so going back from
                        // SavingBankDetailsActivity does not return here.
                        finish();
                    }
                });
                break;
        }
    }
}
