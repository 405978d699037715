/*
 * The first screen of the flow: a single start button opens Process2Activity, and Back simply
 * finishes. This screen stays on the back stack after the next one opens, because the click does
 * not finish it.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import valrodex.lifecash.moneycredit.bankapproval.R;

import app.core.ActivityUtils;
import app.core.BaseActivity;

public class Process1Activity extends BaseActivity implements View.OnClickListener {
    public Activity activity;
    public Intent intent;

    @Override
    public void onBackPressed() {
        // Finishes directly with no confirmation dialog, unlike the form screens.
        finish();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnStartApp) {
            // Start the next activity
            intent = new Intent(activity, Process2Activity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_process1);

        // Kept so the click handler can build intents from it.
        activity = this;
        ActivityUtils.setHeaderText(this, getResources().getString(R.string.app_name));

        btnStartApp = findViewById(R.id.btnStartApp);
        btnStartApp.setOnClickListener(this);

    }

    private Button btnStartApp;
}
