/*
 * Shows the third intro screen on the shared intro layout, with its own image and button label.
 * Next shows an ad through DialogHelper.showAd, and its callback opens Four_Activity when
 * AppConfig.getScreenShow() is above 3, otherwise DashboardActivity. Back shows an ad and finishes
 * only when the callback runs.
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

public class Third_Activity extends BaseActivity {

    public Button btn_next;
    public ImageView imageView;
    public Activity activity;

    @Override
    public void onBackPressed() {

        // The screen stays open until DialogHelper calls back, and the boolean it passes is not
        // inspected.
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

        // The image is set as a background rather than as the image source, matching the other
        // intro screens.
        imageView.setBackgroundResource(R.drawable.ic_scnd_img);
        btn_next.setText("Let's Go");
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                DialogHelper.showAd(activity, new DialogHelper.BooleanCallback() {
                    @Override
                    public void onResult(boolean yes) {
                        // Example: a count of 3 ends the sequence here and opens the dashboard,
                        // while a count of 4 or more continues to the fourth screen.
                        if(AppConfig.getScreenShow()>3)
                        {
                            Intent intent = new Intent(activity, Four_Activity.class);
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
