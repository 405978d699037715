package valrodex.lifecash.moneycredit.bankapproval.Activity.starting;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import valrodex.lifecash.moneycredit.bankapproval.R;
import valrodex.lifecash.moneycredit.bankapproval.Activity.DashboardActivity;

import app.core.AppConfig;
import app.core.BaseActivity;
import app.core.DialogHelper;
import app.core.NativeAdHelper;

/**
 * Start screen with the next button, rate, share and privacy links, and exit handling.
 */
public class First_Activity extends BaseActivity implements View.OnClickListener {

    public Button btn_next;
    public Intent intent;
    public Activity activity;

    public boolean doubleBackToExitPressedOnce = false;

    public LinearLayout ln_rate, ln_share, ln_privacy;
    /**
     * Holds the most recently built exit dialog. Each call to Dialog replaces it.
     */
    public static Dialog dialog_five;

    /**
     * Builds a bottom sheet with a native ad. "Done" calls finishAffinity, which closes every
     * activity below this one in the task. Back or a tap outside only dismisses the sheet.
     */
    public static void Dialog(final Activity activity) {

            dialog_five = new Dialog(activity);
            ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
            dialog_five.getWindow().setBackgroundDrawable(back);
            View bottomSheet = dialog_five.getLayoutInflater().inflate(R.layout.custom_exit_dialog, null);
            dialog_five.setContentView(bottomSheet);
            dialog_five.getWindow().setGravity(Gravity.BOTTOM);
            // Full screen width, with the height wrapping the content.
            dialog_five.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog_five.getWindow().getAttributes().windowAnimations = R.style.ExitDialogAnimation;
            dialog_five.setCancelable(true);
            dialog_five.setCanceledOnTouchOutside(true);

            TextView btn_done = dialog_five.findViewById(R.id.txt_done);
            LinearLayout line = dialog_five.findViewById(R.id.llline);

            LinearLayout nativeAd = dialog_five.findViewById(R.id.llnative);
            TextView btn = dialog_five.findViewById(R.id.ad_call_to_action);

            // Hands over the ad container, the divider row and the call-to-action view together.
            NativeAdHelper.loadNativeAd(activity, nativeAd, line, btn);

            btn_done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    dialog_five.dismiss();
                    dialog_five = null;
                    activity.finishAffinity();
                }
            });
            dialog_five.show();

    }

    @Override
    public void onBackPressed() {

            // When the exit dialog is enabled it takes priority, and the double-tap rule never
            // applies.
            if(NativeAdHelper.shouldShowExitDialog())
            {
                Dialog(First_Activity.this);
            }
            else if (doubleBackToExitPressedOnce) {
                finishAffinity();

            }
            else {
                // A second press within 3000 ms exits. For example, presses at 0 s and 2 s exit,
                // but presses at 0 s and 4 s show the toast twice.
                doubleBackToExitPressedOnce = true;
                Toast.makeText(this, "Please tap again!", Toast.LENGTH_SHORT).show();
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        doubleBackToExitPressedOnce = false;
                    }
                }, 3000);
            }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_);
        activity = this;


        ln_rate = findViewById(R.id.ln_rate_us);
        ln_share = findViewById(R.id.ln_share_app);
        ln_privacy = findViewById(R.id.ln_privacy_app);

        btn_next = findViewById(R.id.btn_next);
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Navigation waits for the ad callback, and its boolean is ignored.
                DialogHelper.showAd(activity, new DialogHelper.BooleanCallback() {
                    @Override
                    public void onResult(boolean value) {
                        // getScreenShow sets how many intro screens run. Each screen N continues
                        // only when the value exceeds N, and Five_Activity always ends at the
                        // dashboard. For example, with a value of 3 the order is First, Second,
                        // Third, then Dashboard.
                        if(AppConfig.getScreenShow()>1)
                        {
                            Intent intent = new Intent(activity, Second_Activity.class);
                            startActivity(intent);
                        }
                        else
                        {
                            Intent intent = new Intent(activity, DashboardActivity.class);
                            startActivity(intent);
                        }
                    }
                });
            }
        });

        ln_rate.setOnClickListener(this);
        ln_share.setOnClickListener(this);
        ln_privacy.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ln_rate_us) {
            // The store link opens whatever id is written here.
            String packageName = "valrodex.lifecash.moneycredit.bankapproval";
            Intent intent = new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id="
                            + packageName));
            startActivity(intent);
        } else if (view.getId() == R.id.ln_share_app) {
            // Any failure while starting the chooser is dropped silently.
            try {
                String packageName = "valrodex.lifecash.moneycredit.bankapproval";
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                String sAux = "\nLet me recommend you this application\n\n";
                sAux = sAux
                        + "https://play.google.com/store/apps/details?id="
                        + packageName + "\n\n";
                i.putExtra(Intent.EXTRA_TEXT, sAux);
                startActivity(Intent.createChooser(i, "choose one"));
            } catch (Exception e) {
            }
        } else if (view.getId() == R.id.ln_privacy_app) {
            // With no privacy URL stored, the click does nothing.
            if (!AppConfig.getPrivacyPolicy().isEmpty()) {
                String url = AppConfig.getPrivacyPolicy();

                // Prefer Chrome, fall back to any app that can open the link
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // Starts the page in a new task.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.setPackage("com.android.chrome");
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException ex) {
                    // Clearing the package lets any handler open the link. If none exists, this
                    // call throws.
                    i.setPackage(null);
                    startActivity(i);
                }
            }

        }
    }
}
