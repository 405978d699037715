/*
 * Shows a one-month cover period starting today, with a terms text whose links can be tapped. On
 * each resume it shows either the Get Insurance button or the insured panel, depending on a
 * completion flag in preferences. After a confirm dialog, the button opens PersonalDataActivity
 * while this screen stays open underneath.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import valrodex.lifecash.moneycredit.bankapproval.Other.Qureka_Ads;
import valrodex.lifecash.moneycredit.bankapproval.R;

import app.core.ActivityUtils;
import app.core.AppPreferences;
import app.core.BaseActivity;
import app.core.DialogHelper;

public class InsuranceActivity extends BaseActivity implements View.OnClickListener, Qureka_Ads.AdCallback {

    public Intent nextIntent;
    public Activity activity;

    private TextView startDateView;
    private TextView endDateView;
    private TextView termsView;

    private LinearLayout insuredLayout;

    private Button getInsuranceButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_insurance);
        activity = this;

        ActivityUtils.setHeaderText(this, "Insurance");

        startDateView = findViewById(R.id.tvStartDate);
        endDateView = findViewById(R.id.tvEndDate);
        termsView = findViewById(R.id.tvTerms);
        getInsuranceButton = findViewById(R.id.btnGetInsurance);

        insuredLayout = findViewById(R.id.llInsured);

        // The pattern is day/month/year, formatted with the device's default locale.
        String date_format = "dd/MM/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(date_format, Locale.getDefault());
        startDateView.setText(sdf.format(Calendar.getInstance().getTime()));

        Calendar calendar = Calendar.getInstance();
        // Calendar.add moves the month and keeps the day where it can; a 31st becomes the last day
        // of a shorter following month.
        calendar.add(Calendar.MONTH, 1);

        endDateView.setText(sdf.format(calendar.getTime()));

        // Without LinkMovementMethod, link spans in the terms text would not respond to taps.
        termsView.setMovementMethod(LinkMovementMethod.getInstance());

        getInsuranceButton.setOnClickListener(this);

    }

    @Override
    public void onPostResume() {
        super.onPostResume();

        if (AppPreferences.isInsuranceComplete()) {
            getInsuranceButton.setVisibility(View.GONE);
            insuredLayout.setVisibility(View.VISIBLE);
        } else {
            getInsuranceButton.setVisibility(View.VISIBLE);
            insuredLayout.setVisibility(View.GONE);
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
        switch (view.getId()) {
            case R.id.btnGetInsurance: {
                // The screen does not call finish, so it stays on the stack and onPostResume
                // refreshes it on return.
                DialogHelper.showConfirmDialog(activity, new DialogHelper.BooleanCallback() {
                    @Override
                    public void onResult(boolean result) {
                        nextIntent = new Intent(activity, PersonalDataActivity.class);
                        startActivity(nextIntent);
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
