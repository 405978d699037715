/*
 * Shows the final intro screen on the shared intro layout, with the text visible and the image
 * hidden. Next shows an ad through DialogHelper.showAd and then always opens DashboardActivity,
 * whatever the screen count. Back also goes through an ad, and the screen closes only when the
 * callback runs.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity.starting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import valrodex.lifecash.moneycredit.bankapproval.R;
import valrodex.lifecash.moneycredit.bankapproval.Activity.DashboardActivity;

import app.core.BaseActivity;
import app.core.DialogHelper;

public class Five_Activity extends BaseActivity {

    public Button btn_next;
    public TextView textView;
    public ImageView imageView;
    public Activity activity;

    @Override
    public void onBackPressed() {

        // finish is called inside the ad callback and ignores its boolean, so the screen stays
        // open until DialogHelper calls back.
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
        textView = findViewById(R.id.tv_text);
        imageView = findViewById(R.id.iv_img);
        activity = this;

        // The image gets a background and is then set to GONE, so it takes no space and the text
        // view is the visible content.
        imageView.setBackgroundResource(R.drawable.ic_third_img);
        imageView.setVisibility(View.GONE);
        textView.setVisibility(View.VISIBLE);
        btn_next.setText("Next");
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Unlike the earlier intro screens, there is no screen-count check here, so this
                // screen always hands off to the dashboard.
                DialogHelper.showAd(activity, new DialogHelper.BooleanCallback() {
                    @Override
                    public void onResult(boolean yes) {
                        Intent intent = new Intent(activity, DashboardActivity.class);
                        startActivity(intent);
                    }
                });
            }
        });
    }
}
