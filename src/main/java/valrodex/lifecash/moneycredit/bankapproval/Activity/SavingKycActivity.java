/*
 * Acts as a checklist of five KYC steps, each with a clickable row and a status image, and
 * controls the way on to DeclareActivity. On every resume it reads five done flags from
 * AppPreferences, marks the finished rows and counts them. The continue button is enabled and
 * fully opaque only when all five are done. Every click, on a row or on continue, first shows a
 * confirm dialog, and the callback chooses the target screen from the clicked view's id. Step
 * screens open without finishing this one, so returning from a step resumes it and recounts.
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

public class SavingKycActivity extends BaseActivity implements View.OnClickListener, Qureka_Ads.AdCallback {

    private LinearLayout personalInfoLayout,addressProofLayout,taxDocumentLayout,photoProofLayout,
        signatureDocumentLayout;
    private ImageView statusImage1,statusImage2,statusImage3,statusImage4,statusImage5;
    private Button continueButton;
    public Activity activity;
    public Intent intent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saving_kyc);
        activity = this;

        ActivityUtils.setHeaderText(this,"KYC Details");

        personalInfoLayout = findViewById(R.id.llPersonalInfo);
        addressProofLayout = findViewById(R.id.llAddressProof);
        taxDocumentLayout = findViewById(R.id.llTaxDocument);
        photoProofLayout = findViewById(R.id.llPhotoProof);
        signatureDocumentLayout = findViewById(R.id.llSignatureDocument);

        statusImage1 = findViewById(R.id.imgStatus1);
        statusImage2 = findViewById(R.id.imgStatus2);
        statusImage3 = findViewById(R.id.imgStatus3);
        statusImage4 = findViewById(R.id.imgStatus4);
        statusImage5 = findViewById(R.id.imgStatus5);

        continueButton = findViewById(R.id.btnContinue);

        personalInfoLayout.setOnClickListener(this);
        addressProofLayout.setOnClickListener(this);
        taxDocumentLayout.setOnClickListener(this);
        photoProofLayout.setOnClickListener(this);
        signatureDocumentLayout.setOnClickListener(this);
        continueButton.setOnClickListener(this);
    }

    @Override
    public void onPostResume() {
        super.onPostResume();

        // The count starts again on each resume. For example, with steps 1, 2 and 4 done it
        // reaches 3, so the button stays at half opacity and disabled.
        int doneSteps=0;

        if (AppPreferences.isSavingKyc1Done()) {
            // An image is only switched to the done icon here and never switched back, so the
            // layout's image stays when a flag is false.
            statusImage1.setImageResource(R.drawable.ic_done_svg);
            doneSteps++;
        }

        if (AppPreferences.isSavingKyc2Done()) {
            statusImage2.setImageResource(R.drawable.ic_done_svg);
            doneSteps++;
        }

        if (AppPreferences.isSavingKyc3Done()) {
            statusImage3.setImageResource(R.drawable.ic_done_svg);
            doneSteps++;
        }

        if (AppPreferences.isSavingKyc4Done()) {
            statusImage4.setImageResource(R.drawable.ic_done_svg);
            doneSteps++;
        }

        if (AppPreferences.isSavingKyc5Done()) {
            statusImage5.setImageResource(R.drawable.ic_done_svg);
            doneSteps++;
        }

        if(doneSteps==5){
            continueButton.setAlpha(1);
            continueButton.setEnabled(true);
        }else{
            continueButton.setAlpha(0.5f);
            // A disabled button gets no clicks, so the btnContinue case below runs only when all
            // five flags were true on the last resume.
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
            public void onResult(boolean yes) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        DialogHelper.showConfirmDialog(activity, new DialogHelper.BooleanCallback() {
            @Override
            public void onResult(boolean yes) {
                // The clicked view is read inside the callback, so the target is chosen from its
                // id only when the dialog answers.
                switch(view.getId()){
                    case R.id.llPersonalInfo:
                        intent = new Intent(activity, SavingPersonalInfoActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.llAddressProof:
                        intent = new Intent(activity, SavingAddressProofActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.llTaxDocument:
                        intent = new Intent(activity, SavingTaxDocumentActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.llPhotoProof:
                        intent = new Intent(activity, SavingPhotoProofActivity.class);
                        startActivity(intent);
                        break;

                    case R.id.llSignatureDocument:
                        intent = new Intent(activity, SignatureActivity.class);
                        startActivity(intent);
                        break;

                    case R.id.btnContinue:
                        // This is the only case that finishes the screen, so back from
                        // DeclareActivity does not return to the checklist.
                        intent = new Intent(activity, DeclareActivity.class);
                        startActivity(intent);
                        finish();
                        break;
                }
            }
        });

    }
}
