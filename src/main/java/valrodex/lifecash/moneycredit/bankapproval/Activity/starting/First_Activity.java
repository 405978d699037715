/*
 * Runs the first screen of an intro sequence and controls how the user leaves the app. Next shows
 * an ad through DialogHelper.showAd, and its callback opens Second_Activity or DashboardActivity
 * depending on AppConfig.getScreenShow(). Each later intro screen repeats this pattern with a
 * higher threshold, so that one count decides how many intro screens appear. Back either shows a
 * bottom exit dialog holding a native ad or applies a tap-twice-to-exit rule. The rate, share and
 * privacy rows all share this class's onClick.
 */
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

public class First_Activity extends BaseActivity implements View.OnClickListener {

    public Button btn_next;
    public Intent intent;
    public Activity activity;

    /**
     * Set by the first back press and cleared by a delayed task 3000 ms later. While it is true, a
     * second press exits.
     */
    public boolean doubleBackToExitPressedOnce = false;

    /**
     * The three rows are told apart by view id in onClick.
     */
    public LinearLayout ln_rate, ln_share, ln_privacy;
    /**
     * Holds the most recently built exit dialog. Each call to showExitDialog replaces it.
     */
    public static Dialog exitDialog;

    /**
     * Builds a new dialog on every call. The dialog is kept in the static field so the done
     * button's listener can dismiss it and clear it.
     */
    public static void showExitDialog(final Activity activity) {

            exitDialog = new Dialog(activity);
            // A transparent window background lets the layout's own shape show. Together with
            // bottom gravity and full width below, the dialog sits along the bottom edge like a
            // sheet.
            exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            View bottomSheet = exitDialog.getLayoutInflater().inflate(R.layout.custom_exit_dialog, null);
            exitDialog.setContentView(bottomSheet);
            exitDialog.getWindow().setGravity(Gravity.BOTTOM);
            exitDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            exitDialog.getWindow().getAttributes().windowAnimations = R.style.ExitDialogAnimation;
            // Back or an outside touch only dismisses the dialog. The app closes only through the
            // done button.
            exitDialog.setCancelable(true);
            exitDialog.setCanceledOnTouchOutside(true);

            TextView btn_done = exitDialog.findViewById(R.id.txt_done);
            LinearLayout line = exitDialog.findViewById(R.id.llline);

            LinearLayout nativeAd = exitDialog.findViewById(R.id.llnative);
            TextView btn = exitDialog.findViewById(R.id.ad_call_to_action);

            // The ad container, the divider line and the action button are all passed in, so
            // NativeAdHelper fills and styles them inside this dialog.
            NativeAdHelper.loadNativeAd(activity, nativeAd, line, btn);

            btn_done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // After dismissing, the static reference is cleared. finishAffinity then
                    // closes the passed-in activity together with the activities below it in the
                    // task that share its affinity.
                    exitDialog.dismiss();
                    exitDialog = null;
                    activity.finishAffinity();
                }
            });
            exitDialog.show();

    }

    @Override
    public void onBackPressed() {

            // The exit-dialog check comes first. When it passes, the double-tap rule is skipped
            // entirely.
            if(NativeAdHelper.shouldShowExitDialog())
            {
                showExitDialog(this);
            }
            else if (doubleBackToExitPressedOnce) {
                finishAffinity();

            }
            else {
                doubleBackToExitPressedOnce = true;
                Toast.makeText(this, "Please tap again!", Toast.LENGTH_SHORT).show();
                // Example: a press at 0 s shows the toast, and a press at 2 s exits. If the second
                // press comes at 4 s instead, the flag has been reset, so it counts as a new first
                // press.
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
                DialogHelper.showAd(activity, new DialogHelper.BooleanCallback() {
                    @Override
                    public void onResult(boolean yes) {
                        // The value passed to the callback is not checked, so navigation happens
                        // either way. Example: a count of 1 goes straight to the dashboard, and a
                        // count of 3 passes through Second and Third before the dashboard.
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
            // The app's own package id is added to the store link so the listing page opens.
            String packageName = "valrodex.lifecash.moneycredit.bankapproval";
            Intent intent = new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id="
                            + packageName));
            startActivity(intent);
        } else if (view.getId() == R.id.ln_share_app) {
            // Any exception from building or starting the share chooser is swallowed, so a failure
            // leaves the screen as it was.
            try {
                String packageName = "valrodex.lifecash.moneycredit.bankapproval";
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                String shareText = "\nLet me recommend you this application\n\n";
                shareText = shareText
                        + "https://play.google.com/store/apps/details?id="
                        + packageName + "\n\n";
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                startActivity(Intent.createChooser(shareIntent, "choose one"));
            } catch (Exception e) {
            }
        } else if (view.getId() == R.id.ln_privacy_app) {
            // The privacy link opens only when the configured URL is non-empty.
            if (!AppConfig.getPrivacyPolicy().isEmpty()) {
                String url = AppConfig.getPrivacyPolicy();

                // Prefer Chrome, fall back to any app that can open the link
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // The new-task flag lets the browser start in its own task.
                browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                browserIntent.setPackage("com.android.chrome");
                try {
                    startActivity(browserIntent);
                } catch (ActivityNotFoundException ex) {
                    // Clearing the package turns the intent into an implicit one, so the system
                    // can resolve any app that handles the URL.
                    browserIntent.setPackage(null);
                    startActivity(browserIntent);
                }
            }

        }
    }
}
