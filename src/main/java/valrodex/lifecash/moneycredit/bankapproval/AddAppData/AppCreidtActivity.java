/*
 * Shows a failed-transaction screen with the order id and amount taken from the launching Intent,
 * and closes when OK is pressed. The screen holds no state beyond those two extras.
 */
package valrodex.lifecash.moneycredit.bankapproval.AddAppData;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.core.ActivityUtils;
import app.core.BaseActivity;
import valrodex.lifecash.moneycredit.bankapproval.R;

public class AppCreidtActivity extends BaseActivity
{
	private Activity activity;
	private TextView tvOrderId,tvAmount;
	private Button btnOk;
	private String orderId,amount;
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.ui_purchase_fail);
		activity = this;
		
		ActivityUtils.setHeaderText(activity,"Transaction Fail");
		
		tvOrderId = findViewById(R.id.tvOrderId);
		tvAmount = findViewById(R.id.tvAmount);
		btnOk = findViewById(R.id.btnOk);
		
		// Both values are read as String extras under the keys orderId and amount, so the starting
		// Intent must carry extras for these lookups to reach the views.
		orderId = getIntent().getExtras().getString("orderId");
		amount = getIntent().getExtras().getString("amount");
		
		tvOrderId.setText(orderId);
		// The amount gets an Rs. prefix, e.g. an extra of 500 displays as Rs.500.
		tvAmount.setText("Rs."+amount);
		
		btnOk.setOnClickListener(new View.OnClickListener() 
		{
			
			@Override
			public void onClick(View v) 
			{
				// finish() closes this screen and returns to whichever activity started it.
				finish();
			}
		});
		
	}

}
