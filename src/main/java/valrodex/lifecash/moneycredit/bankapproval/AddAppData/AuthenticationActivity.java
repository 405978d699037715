/*
 * Shows the verification screen that the bank info step opens after a successful submit. The
 * activity registers itself as the click listener, and clicks are dispatched by view id in
 * onClick.
 */
package valrodex.lifecash.moneycredit.bankapproval.AddAppData;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import app.core.ActivityUtils;
import app.core.BaseActivity;
import valrodex.lifecash.moneycredit.bankapproval.R;

public class AuthenticationActivity extends BaseActivity implements View.OnClickListener
{
	private Activity activity;
	private Button btnBorrowMoney;
	private Intent intent;
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_authentication);
		activity = this;
		
		ActivityUtils.setHeaderText(this,"Verification");
		
		btnBorrowMoney = findViewById(R.id.btnBorrowMoney);
		// Because this activity is the listener, taps on the button arrive in onClick below.
		btnBorrowMoney.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View v) 
	{
		// Views are told apart by resource id, and any id not listed falls through to default.
		switch (v.getId())
		{
		case R.id.btnBorrowMoney:
			break;

		default:
			break;
		}

	}

}
