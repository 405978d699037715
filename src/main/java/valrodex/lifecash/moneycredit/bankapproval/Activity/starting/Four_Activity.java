/*
 * Shows the fourth intro screen on the shared intro layout, with its own image and button label.
 * Next shows an ad through DialogHelper.showAd, and its callback opens Five_Activity only when
 * AppConfig.getScreenShow() is above 4, otherwise DashboardActivity. Back also goes through an ad
 * and finishes in the callback.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity.starting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import valrodex.lifecash.moneycredit.bankapproval.R;
import valrodex.lifecash.moneycredit.bankapproval.Activity.DashboardActivity;

import app.core.AppConfig;
import app.core.BaseActivity;
import app.core.DialogHelper;

public class Four_Activity extends BaseActivity {

    public Button btn_next;
    public ImageView imageView;
    public Activity activity;

    @Override
    public void onBackPressed() {

        // The screen closes only once DialogHelper calls back. The boolean it passes has no effect
        // on the result.
        DialogHelper.showAd(this, new DialogHelper.BooleanCallback() {
            @Override
            public void onResult(boolean yes) {
               finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_starting_manage);
        btn_next = findViewById(R.id.btn_next);
        imageView = findViewById(R.id.iv_img);
        activity = this;

        // This screen reuses the layout and image of the later intro screen, changing only the
        // button label.
        imageView.setBackgroundResource(R.drawable.ic_third_img);
        btn_next.setText("Next");
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                DialogHelper.showAd(activity, new DialogHelper.BooleanCallback() {
                    @Override
                    public void onResult(boolean yes) {
                        // Example: a count of 4 ends the sequence here and opens the dashboard,
                        // while a count of 5 moves on to the fifth screen.
                        if(AppConfig.getScreenShow()>4)
                        {
                            Intent intent = new Intent(activity, Five_Activity.class);
                            startActivity(intent);
                        }
                        else
                        {
                            Intent intent  = new Intent(activity, DashboardActivity.class);
                            startActivity(intent);
                        }
                    }
                });
            }
        });
    }
}
