/*
 * Loan calculator screen: two seek bars pick an amount and a period. Each change recalculates the
 * interest, a fixed deposit fee and the total repayment, and shows them in rupees. The current
 * figures live in public int fields that refreshLoanSummary keeps in step and that the Borrow
 * button later saves. After confirmation the four figures are stored in AppPreferences and sent
 * through saveUserData. The next screen depends on AppConfig.getIsUserInfoDone: ContactUsActivity
 * when it is true, UserInfoActivity otherwise.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.HashMap;

import valrodex.lifecash.moneycredit.bankapproval.Other.Qureka_Ads;
import valrodex.lifecash.moneycredit.bankapproval.R;

import app.core.ActivityUtils;
import app.core.AppConfig;
import app.core.AppPreferences;
import app.core.BaseActivity;
import app.core.DialogHelper;

public class BorrowMoneyActivity extends BaseActivity implements View.OnClickListener, Qureka_Ads.AdCallback {

    private SeekBar amountSeekBar;
    private TextView disbursalView;

    private TextView interestView;
    private TextView repaymentView;
    private TextView depositFeeView;
    private SeekBar periodSeekBar;
    private Button borrowButton;

    /**
     * Derived state: amount and period come from the seek bars and the other three from
     * refreshLoanSummary. All start at 0 until onCreate computes them.
     */
    public int amount = 0;
    public int depositFee = 0;
    public int interest = 0;
    public int period = 0;
    public int repayment = 0;

    public Activity activity;
    public Intent intent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_borrow_money);

        activity = this;
        ActivityUtils.setHeaderText(this, "Borrow Money");

        amountSeekBar = (SeekBar) findViewById(R.id.sbAmount);
        periodSeekBar = (SeekBar) findViewById(R.id.sbPeriod);
        disbursalView = (TextView) findViewById(R.id.tvDisbursal);
        interestView = (TextView) findViewById(R.id.tvInterest);
        repaymentView = (TextView) findViewById(R.id.tvRepayment);
        depositFeeView = (TextView) findViewById(R.id.tvDepositFee);
        borrowButton = (Button) findViewById(R.id.btnBorrowMoney);

        amountSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Each progress step is worth 1000, so progress 50 gives an amount of 50000.
                amount = progress * 1000;
                refreshLoanSummary();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

        });

        periodSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Period is the raw progress value and is used directly in the interest formula.
                period = progress;
                refreshLoanSummary();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

        });


        // The listeners fire only on changes, so the starting seek bar positions are read here and
        // the summary is drawn once at launch.
        amount = amountSeekBar.getProgress() * 1000;
        period = periodSeekBar.getProgress();
        refreshLoanSummary();


        borrowButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnBorrowMoney) {
            DialogHelper.showConfirmDialog(activity, new DialogHelper.BooleanCallback() {
                @Override
                public void onResult(boolean isConfirmed) {
                    // Figures are saved as decimal strings, both locally and in the map passed to
                    // saveUserData.
                    AppPreferences.putString("amount", String.valueOf(amount));
                    AppPreferences.putString("interest", String.valueOf(interest));
                    AppPreferences.putString("repayment", String.valueOf(repayment));
                    AppPreferences.putString("depositFee", String.valueOf(depositFee));

                    HashMap<String, String> param = new HashMap<>();
                    param.put("amount", String.valueOf(amount));
                    param.put("interest", String.valueOf(interest));
                    param.put("repayment", String.valueOf(repayment));
                    param.put("depositFee", String.valueOf(depositFee));

                    ActivityUtils.saveUserData(activity, param);


                    // Users who have already completed the user info step go straight to
                    // ContactUsActivity; this screen stays on the back stack in both branches.
                    if (AppConfig.getIsUserInfoDone()) {
                        Intent intent = new Intent(activity, ContactUsActivity.class);
                        startActivity(intent);

                    } else {
                        Intent intent = new Intent(activity, UserInfoActivity.class);
                        startActivity(intent);
                    }
                }
            });
        }
    }

    @Override
    public void onAdClosed(Boolean adClosed) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {

        // Back shows an exit dialog, whose callback finishes the activity.
        DialogHelper.showExitDialog(this, new DialogHelper.BooleanCallback() {
            @Override
            public void onResult(boolean isConfirmed) {
                finish();
            }
        });

    }

    /**
     * Recomputes interest, deposit fee and repayment from amount and period, then writes all four
     * figures to their text views.
     */
    public void refreshLoanSummary() {

        // 12% of the amount, scaled by the selected period percentage, plus a fixed deposit fee
        interest = (int) (((float) (amount * 12 / 100) * period) / 100);
        depositFee = 199;
        // Example: with amount 50000 and period 30, 50000*12/100 = 6000, times 30 is 180000, and
        // divided by 100 gives interest 1800, so repayment is 50000 + 1800 + 199 = 52199. The int
        // cast truncates: amount 1000 and period 7 give 120*7/100 = 8.4, so interest is 8.
        repayment = amount + interest + depositFee;


        // Plain concatenation adds no thousands separators, so 52199 shows as ₹52199.
        disbursalView.setText("₹" + amount);
        interestView.setText("₹" + interest);
        repaymentView.setText("₹" + repayment);
        depositFeeView.setText("₹" + depositFee);

    }

}
