/*
 * Shows a please-wait section for five seconds, then swaps it for a section holding a proceed
 * button. Tapping the button opens a confirm dialog, and its callback starts BorrowMoneyActivity
 * while this screen stays open underneath.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import valrodex.lifecash.moneycredit.bankapproval.Other.Qureka_Ads;
import valrodex.lifecash.moneycredit.bankapproval.R;

import app.core.ActivityUtils;
import app.core.BaseActivity;
import app.core.DialogHelper;

public class EligibilityActivity extends BaseActivity implements View.OnClickListener, Qureka_Ads.AdCallback
{
    public Activity activity;
    public Intent proceedIntent;

    public LinearLayout proceedLayout, pleaseWaitLayout;
    private Button proceedButton;

    @Override
    public void onAdClosed(Boolean isAdClosed) {

        // Closing an ad routes to the same exit dialog as the back key.
        onBackPressed();
    }

    @Override
    public void onBackPressed()
    {
        DialogHelper.showExitDialog(this, new DialogHelper.BooleanCallback()
        {
            @Override
            public void onResult(boolean isConfirm)
            {
                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eligibility);

        activity = this;
        ActivityUtils.setHeaderText(this, "Eligibility");

        proceedLayout = (LinearLayout) findViewById(R.id.llProceed);
        pleaseWaitLayout = (LinearLayout) findViewById(R.id.llPleaseWait);

        proceedButton = (Button) findViewById(R.id.btnProceed);

        // Starting state: only the wait section is visible until the delayed swap below runs.
        proceedLayout.setVisibility(View.GONE);
        pleaseWaitLayout.setVisibility(View.VISIBLE);

        // Show the proceed section after a short wait
        Handler handler = new Handler();
        // The Handler is created on the thread running onCreate, so the runnable changes
        // visibility on that thread after 5000 milliseconds.
        handler.postDelayed(new Runnable() {
            @Override
            public void run()
            {
                proceedLayout.setVisibility(View.VISIBLE);
                pleaseWaitLayout.setVisibility(View.GONE);
            }

        }, 5000);

        proceedButton.setOnClickListener(this);
    }

    @Override
    public void onClick(final View view)
    {
        // view is final so the callback can read its id after the dialog closes. Only btnProceed
        // is handled, and isConfirm is not read.
        DialogHelper.showConfirmDialog(activity, new DialogHelper.BooleanCallback() {
            @Override
            public void onResult(boolean isConfirm)
            {
                switch (view.getId())
                {
                    case R.id.btnProceed:

                        // No finish() follows, so this screen stays on the back stack beneath
                        // BorrowMoneyActivity.
                        proceedIntent = new Intent(activity, BorrowMoneyActivity.class);
                        startActivity(proceedIntent);
                        break;
                }
            }
        });
    }
}
