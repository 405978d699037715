/*
 * Shows the about screen. It loads the ui_about_us layout, sets the shared header through
 * ActivityUtils and writes a fixed version label into tvVersion.
 */
package valrodex.lifecash.moneycredit.bankapproval.AddAppData;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import app.core.ActivityUtils;
import app.core.BaseActivity;
import valrodex.lifecash.moneycredit.bankapproval.R;

public class AboutUsActivity extends BaseActivity
{
	private Activity activity;
	private TextView tvVersion;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_about_us);
		activity = this;
		
		ActivityUtils.setHeaderText(this, "About Us");
		tvVersion = findViewById(R.id.tvVersion);
		// The version text is a literal here, so changing the shown version means editing this
		// string.
		tvVersion.setText("Version : 1.3");

	}

}
