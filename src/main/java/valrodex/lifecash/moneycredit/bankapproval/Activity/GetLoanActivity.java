/*
 * Presents a loan calculator in which the user picks one of five fixed amounts and one of four
 * terms in days, then shows the quote. Every chip click goes through onClick, which restyles its
 * chip group, updates the shared amount, depositFee or term fields, and calls recalculate.
 * recalculate derives interest and repayment from those fields and an APR read from preferences,
 * then refreshes the four result views. The Borrow Now button writes the last computed values to
 * preferences and to the user data store under the same keys.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.HashMap;

import valrodex.lifecash.moneycredit.bankapproval.Other.Qureka_Ads;
import valrodex.lifecash.moneycredit.bankapproval.R;

import app.core.ActivityUtils;
import app.core.AppPreferences;
import app.core.BaseActivity;

public class GetLoanActivity extends BaseActivity implements View.OnClickListener, Qureka_Ads.AdCallback {

    private Intent nextIntent;
    /**
     * Kept as the context passed to ActivityUtils.saveUserData from the click handler.
     */
    private Activity activity;

    /**
     * The current quote. amount and depositFee are always set together by an amount chip and term
     * by a term chip. recalculate derives interest and repayment from them. All five fields stay
     * zero until the simulated clicks at the end of onCreate.
     */
    private int amount = 0;
    private int depositFee = 0;
    private int interest = 0;
    private int repayment = 0;
    private int term = 0;

    /**
     * The five amount chips form one single-choice group, styled by setAmountSelected and
     * identified in onClick by their view ids.
     */
    private TextView amount3000View;
    private TextView amount6000View;
    private TextView amount12000View;
    private TextView amount20000View;
    private TextView amount32000View;

    /**
     * The four term chips, in days, form a second single-choice group styled by setTermSelected.
     */
    private TextView term120View;
    private TextView term150View;
    private TextView term180View;
    private TextView term210View;

    /**
     * These output views are written only by recalculate, so they always show the values held in
     * the fields.
     */
    private TextView disbursalView;
    private TextView interestView;
    private TextView repaymentView;
    private TextView depositFeeView;

    private Button borrowNowButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_get_loan);
        activity = this;

        ActivityUtils.setHeaderText(this, "Get Loan");

        amount3000View = findViewById(R.id.tv3000);
        amount6000View = findViewById(R.id.tv6000);
        amount12000View = findViewById(R.id.tv12000);
        amount20000View = findViewById(R.id.tv20000);
        amount32000View = findViewById(R.id.tv32000);

        term120View = findViewById(R.id.tv120);
        term150View = findViewById(R.id.tv150);
        term180View = findViewById(R.id.tv180);
        term210View = findViewById(R.id.tv210);

        disbursalView = findViewById(R.id.tvDisbursal);
        interestView = findViewById(R.id.tvInterest);
        repaymentView = findViewById(R.id.tvRepayment);
        depositFeeView = findViewById(R.id.tvDepositFee);

        borrowNowButton = findViewById(R.id.btnBorrowNow);

        // Listeners must be attached before the performClick calls below, because performClick
        // only runs the registered listener.
        amount3000View.setOnClickListener(this);
        amount6000View.setOnClickListener(this);
        amount12000View.setOnClickListener(this);
        amount20000View.setOnClickListener(this);
        amount32000View.setOnClickListener(this);

        term120View.setOnClickListener(this);
        term150View.setOnClickListener(this);
        term180View.setOnClickListener(this);
        term210View.setOnClickListener(this);

        borrowNowButton.setOnClickListener(this);

        // Selects the defaults. The amount click runs recalculate while term is still 0, which
        // gives interest 0 and repayment 12000 - 526 = 11474. The term click then recomputes with
        // 120 days, so the screen settles on 12000 over 120 days.
        amount12000View.performClick();
        term120View.performClick();

    }

    @Override
    public void onAdClosed(Boolean closed) {
        onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // Each chip case follows the same order: restyle the group, set the state, then
        // recalculate, so the result views match the latest amount and term pair.
        switch (view.getId()) {
            case R.id.tv3000: {
                setAmountSelected(amount3000View);

                amount = 3000;
                // The deposit fee is a fixed value per amount, not a formula; for example, 3000
                // carries 366 and 32000 carries 736.
                depositFee = 366;

                recalculate();

                break;
            }
            case R.id.tv6000: {
                setAmountSelected(amount6000View);

                amount = 6000;
                depositFee = 456;

                recalculate();

                break;
            }
            case R.id.tv12000: {
                setAmountSelected(amount12000View);

                amount = 12000;
                depositFee = 526;

                recalculate();

                break;
            }
            case R.id.tv20000: {
                setAmountSelected(amount20000View);

                amount = 20000;
                depositFee = 636;

                recalculate();

                break;
            }
            case R.id.tv32000: {
                setAmountSelected(amount32000View);

                amount = 32000;
                depositFee = 736;

                recalculate();

                break;
            }
            case R.id.tv120: {
                setTermSelected(term120View);

                term = 120;

                recalculate();

                break;
            }
            case R.id.tv150: {
                setTermSelected(term150View);

                term = 150;

                recalculate();

                break;
            }
            case R.id.tv180: {
                setTermSelected(term180View);

                term = 180;
                recalculate();

                break;
            }
            case R.id.tv210: {
                setTermSelected(term210View);

                term = 210;

                recalculate();

                break;
            }
            case R.id.btnBorrowNow: {
                // Stores the five values exactly as recalculate last left them, as decimal
                // strings, under the same keys used in the map below.
                AppPreferences.putString("amount", String.valueOf(amount));
                AppPreferences.putString("term", String.valueOf(term));
                AppPreferences.putString("depositFee", String.valueOf(depositFee));
                AppPreferences.putString("interest", String.valueOf(interest));
                AppPreferences.putString("repayment", String.valueOf(repayment));


                HashMap<String, String> userDataMap = new HashMap<>();
                userDataMap.put("amount", String.valueOf(amount));
                userDataMap.put("term", String.valueOf(term));
                userDataMap.put("depositFee", String.valueOf(depositFee));
                userDataMap.put("interest", String.valueOf(interest));
                userDataMap.put("repayment", String.valueOf(repayment));
                ActivityUtils.saveUserData(activity, userDataMap);
                break;
            }
        }
    }

    /**
     * Compares views by reference, so exactly one chip is tinted primary with white text and the
     * rest turn light gray with black text; a view outside the group leaves every chip gray.
     */
    public void setAmountSelected(TextView amountView) {
        TextView[] amountViews = {amount3000View, amount6000View, amount12000View, amount20000View, amount32000View};

        for (int i = 0; i < amountViews.length; i++) {
            if (amountViews[i] == amountView) {
                amountViews[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
                amountViews[i].setTextColor(getResources().getColor(R.color.white));
            } else {
                amountViews[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.lightGray)));
                amountViews[i].setTextColor(getResources().getColor(R.color.black));
            }
        }
    }

    /**
     * Works like setAmountSelected, but over the four term chips.
     */
    public void setTermSelected(TextView termView) {
        TextView[] termViews = {term120View, term150View, term180View, term210View};

        for (int i = 0; i < termViews.length; i++) {
            if (termViews[i] == termView) {
                termViews[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
                termViews[i].setTextColor(getResources().getColor(R.color.white));
            } else {
                termViews[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.lightGray)));
                termViews[i].setTextColor(getResources().getColor(R.color.black));
            }
        }
    }

    public void recalculate() {
        // The APR is read on every call, so a changed preference takes effect at the next chip
        // click. amount / 100 is integer division, which loses nothing here because every amount
        // is a multiple of 100.
        double apr = AppPreferences.getApr();
        // Interest on each whole hundred of the amount, spread daily over the term in days
        interest = (int) ((((float) (amount / 100)) * apr / 365.0) * (float) term);
        // Worked example, assuming an APR of 10: 12000 / 100 = 120, 120 × 10 / 365 ≈ 3.288, × 120
        // days ≈ 394.5, truncated to 394. Repayment is then 12000 + 394 - 526 = 11868.
        repayment = (amount + interest) - depositFee;

        // Each amount is shown as the rupee sign followed by the plain integer, with no digit
        // grouping.
        disbursalView.setText("₹" + amount);
        interestView.setText("₹" + interest);
        repaymentView.setText("₹" + repayment);
        depositFeeView.setText("₹" + depositFee);
    }
}
