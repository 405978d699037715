/*
 * A menu screen offering share, loan application and privacy-policy actions, all sent through one
 * click handler that switches on the view id. Applying opens DashboardActivity, and the privacy
 * link opens WebViewActivity with a title and a URL from string resources. This screen is not
 * finished when those screens open, so Back returns here.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import valrodex.lifecash.moneycredit.bankapproval.R;

import app.core.ActivityUtils;
import app.core.BaseActivity;

public class Process2Activity extends BaseActivity implements View.OnClickListener {
    public Activity activity;
    public Intent intent;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.llRateUs) {
            // The Rate Us row is wired to this handler, but tapping it does nothing.
            return;
        }
        else if (id == R.id.llShareApp) {
            ActivityUtils.shareApp(activity);
        }
        else if (id == R.id.btnApplyForLoan) {
            intent = new Intent(this, DashboardActivity.class);
            startActivity(intent);
        }
        else if (id == R.id.tvPrivacy) {
            intent = new Intent(this, WebViewActivity.class);
            // WebViewActivity receives the page title and the URL as the "title" and "url" extras.
            intent.putExtra("title", "Privacy Policy");
            intent.putExtra("url", getResources().getString(R.string.strLinkPrivacy));
            startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_process2);

        activity = this;
        ActivityUtils.setHeaderText(this, getResources().getString(R.string.app_name));

        llRateUs = findViewById(R.id.llRateUs);
        llShareApp = findViewById(R.id.llShareApp);
        btnApplyForLoan = findViewById(R.id.btnApplyForLoan);
        tvPrivacy = findViewById(R.id.tvPrivacy);

        // The privacy label's text is replaced here with underlined text, so any text set in the
        // layout is overwritten.
        tvPrivacy.setText(ActivityUtils.underlineText("Privacy Policy"));
        llRateUs.setOnClickListener(this);
        llShareApp.setOnClickListener(this);
        btnApplyForLoan.setOnClickListener(this);
        tvPrivacy.setOnClickListener(this);
    }

    private LinearLayout llRateUs;
    private LinearLayout llShareApp;
    private Button btnApplyForLoan;
    private TextView tvPrivacy;
}
