/*
 * Collects bank details as the step that follows work info. On submit each field is trimmed and
 * checked in a fixed order, and the first problem found is marked with an error and given focus.
 * Only when all checks pass, including that both account number entries match, are the IFSC code,
 * bank name and account number stored through AppPreferences and the authentication screen opened.
 */
package valrodex.lifecash.moneycredit.bankapproval.AddAppData;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import app.core.ActivityUtils;
import app.core.AppPreferences;
import app.core.BaseActivity;
import valrodex.lifecash.moneycredit.bankapproval.R;

public class BankInfoActivity extends BaseActivity implements View.OnClickListener
{
	private Activity activity;
	private EditText etIfscCode,etBankName,etAccountNo,etReEnter;
	private Button btnSubmit;
	private Intent intent;


	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_bank_info);
		activity = this;

		ActivityUtils.setHeaderText(this, "Verification");

		etIfscCode = findViewById(R.id.etIfscCode);
		etBankName = findViewById(R.id.etBankName);
		etAccountNo = findViewById(R.id.etAccountNo);
		etReEnter = findViewById(R.id.etReEnter);

		btnSubmit = findViewById(R.id.btnSubmit);

		btnSubmit.setOnClickListener(this);

	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.btnSubmit:
			
			// Trimming means a field holding only spaces counts as empty.
			String ifsc = etIfscCode.getText().toString().trim();
			String bankName = etBankName.getText().toString().trim();
			String acNo = etAccountNo.getText().toString().trim();
			String reEnter = etReEnter.getText().toString().trim();

			// Checks run top to bottom and stop at the first failure, e.g. with both bank name and
			// account number empty only the bank name error is shown.
			if(ifsc.isEmpty())
			{
				etIfscCode.setError("Please enter ifsc code");
				etIfscCode.requestFocus();
			}
			else if(bankName.isEmpty())
			{
				etBankName.setError("Please enter bank name");
				etBankName.requestFocus();
			}
			else if(acNo.isEmpty())
			{
				etAccountNo.setError("Please enter account no");
				etAccountNo.requestFocus();

			}
			else if(reEnter.isEmpty())
			{
				etReEnter.setError("Please enter re-enter account no");
				etReEnter.requestFocus();
			}
			else if(!acNo.equals(reEnter))
			{
				etReEnter.setError("Account number not match");
				etReEnter.requestFocus();
			}
			else
			{
				// The re-entered number is used only for the match check and is not stored.
				AppPreferences.putString("ifscCode", ifsc);
				AppPreferences.putString("bankName", bankName);
				AppPreferences.putString("accountNo", acNo);

				intent = new Intent(activity, AuthenticationActivity.class);
				startActivity(intent);
			}


			break;

		}
	}

}
