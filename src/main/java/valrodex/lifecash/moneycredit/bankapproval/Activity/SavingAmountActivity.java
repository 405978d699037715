/*
 * Lets the user pick one of four fixed saving amounts, stores the pick and moves on to the KYC
 * screen. A tap on any amount view goes through onClick to selectAmount, which highlights that
 * view and copies its trimmed text into selectedAmount. On each resume the value read from
 * AppPreferences is matched against four literal labels and replayed as a click, so the stored
 * choice shows again. Next opens a confirm dialog, and its callback stores selectedAmount, starts
 * SavingKycActivity and finishes this screen.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import valrodex.lifecash.moneycredit.bankapproval.Other.Qureka_Ads;
import valrodex.lifecash.moneycredit.bankapproval.R;

import app.core.ActivityUtils;
import app.core.AppPreferences;
import app.core.BaseActivity;
import app.core.DialogHelper;

public class SavingAmountActivity extends BaseActivity implements View.OnClickListener, Qureka_Ads.AdCallback {

    private TextView amount250View,amount500View,amount1000View,amount2000View;
    private Button nextButton;
    /**
     * Holds this activity so the anonymous dialog callbacks, where this means the callback, can
     * pass it as a Context.
     */
    public Activity activity;
    /**
     * Starts empty and changes only in selectAmount, so if nothing is picked before Next the empty
     * string is what gets stored.
     */
    public String selectedAmount="";
    public Intent intent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saving_amount);
        activity = this;

        ActivityUtils.setHeaderText(this,"Saving Plans");

        amount250View = findViewById(R.id.tv250);
        amount500View = findViewById(R.id.tv500);
        amount1000View = findViewById(R.id.tv1000);
        amount2000View = findViewById(R.id.tv2000);
        nextButton = findViewById(R.id.btnNext);

        amount250View.setOnClickListener(this);
        amount500View.setOnClickListener(this);
        amount1000View.setOnClickListener(this);
        amount2000View.setOnClickListener(this);
        nextButton.setOnClickListener(this);


    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        if(AppPreferences.getSavingAmount().equals("Rs. 250")){
            amount250View.performClick();
        }else if(AppPreferences.getSavingAmount().equals("Rs. 500")){
            amount500View.performClick();
        }else if(AppPreferences.getSavingAmount().equals("Rs. 1000")){
            amount1000View.performClick();
        }else if(AppPreferences.getSavingAmount().equals("Rs. 2000")){
            amount2000View.performClick();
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
    public void onClick(View v) {
        switch (v.getId()) {
            // A tap and the click replayed from onPostResume both come through here, so they
            // update the highlight and selectedAmount the same way.
            case R.id.tv250:
                selectAmount(amount250View);
                break;

            case R.id.tv500:
                selectAmount(amount500View);
                break;

            case R.id.tv1000:
                selectAmount(amount1000View);
                break;

            case R.id.tv2000:
                selectAmount(amount2000View);
                break;

            case R.id.btnNext:


                // Storage and navigation wait for the dialog callback, and the answer is not
                // checked.
                DialogHelper.showConfirmDialog(activity, new DialogHelper.BooleanCallback() {
                    @Override
                    public void onResult(boolean yes) {
                        AppPreferences.putString("savingAmount", selectedAmount);
                        intent = new Intent(activity, SavingKycActivity.class);
                        startActivity(intent);
                        // Finishing takes this screen off the back stack, so back from the KYC
                        // screen does not return here.
                        finish();
                    }
                });

                break;
        }
    }

    /**
     * Compares by reference against the four views. For example, passing amount500View sets
     * selectedAmount to that view's trimmed text and gives it the theme box with white text. The
     * other three go back to the light gray box with black text. Any other view resets all four
     * and leaves selectedAmount unchanged.
     */
    public void selectAmount(TextView amountView){
        TextView[] amountArr = {amount250View,amount500View,amount1000View,amount2000View};
        for(int i=0; i<amountArr.length; i++){
            if(amountArr[i] == amountView){
                selectedAmount = amountArr[i].getText().toString().trim();
                amountArr[i].setBackgroundResource(R.drawable.ic_box_theme);
                amountArr[i].setTextColor(getResources().getColor(R.color.white));
            }else{
                amountArr[i].setBackgroundResource(R.drawable.ic_box_light_gray);
                amountArr[i].setTextColor(getResources().getColor(R.color.black));
            }
        }
    }
}
