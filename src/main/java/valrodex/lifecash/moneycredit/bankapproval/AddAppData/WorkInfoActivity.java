/*
 * Collects employment and income details as the middle step of the verification form. The three
 * fields are wired to choice dialogs: a tap calls ActivityUtils.showChoiceDialog with a fixed
 * option list, and the callback writes the picked label into that field. Next reads whatever the
 * fields hold, stores it through AppPreferences and opens the bank info screen.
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

public class WorkInfoActivity extends BaseActivity implements View.OnClickListener
{
	private Activity activity;
	public EditText etEmploymentType,etMonthlySalary,etMonthlyFamilyIncome;
	private Button btnNext;
	private Intent intent;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_work_info);
		activity = this;

		ActivityUtils.setHeaderText(this, "Verification");

		etEmploymentType = findViewById(R.id.etEmploymentType);
		etMonthlySalary = findViewById(R.id.etMonthlySalary);
		etMonthlyFamilyIncome = findViewById(R.id.etMonthlyFamilyIncome);
		btnNext = findViewById(R.id.btnNext);

		// The activity handles taps on these three fields, while Next gets its own anonymous
		// listener below, so onClick never receives the Next button.
		etEmploymentType.setOnClickListener(this);
		etMonthlySalary.setOnClickListener(this);
		etMonthlyFamilyIncome.setOnClickListener(this);
		
		btnNext.setOnClickListener(new View.OnClickListener() 
		{
			
			@Override
			public void onClick(View v) 
			{
				
				// Unlike the other steps, no emptiness check runs here, so a field that was never
				// picked stores an empty string.
				String employmentType = etEmploymentType.getText().toString().trim();
				String monthlySalary = etMonthlySalary.getText().toString().trim();
				String monthlyFamilyIncome = etMonthlyFamilyIncome.getText().toString().trim();
				
				AppPreferences.putString("employmentType", employmentType);
				// The salary value is stored under monthlyIncome and the family value under
				// familyIncome, so these keys differ from the view names.
				AppPreferences.putString("monthlyIncome", monthlySalary);
				AppPreferences.putString("familyIncome", monthlyFamilyIncome);
				
				intent = new Intent(activity, BankInfoActivity.class);
				startActivity(intent);
				
			}
		});
		
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.etEmploymentType:
			ActivityUtils.showChoiceDialog(activity, "Employment Type", new String[] {"Full Time","Part Time","Freelancer","No Work"}, new ActivityUtils.ChoiceCallback() 
			{
				@Override
				public void onChoice(String value) 
				{
					etEmploymentType.setText(value);
				}
				});
			break;
		case R.id.etMonthlySalary:
			// The picked label is written as it is, e.g. choosing 10000~15000 puts that exact text
			// in the field and later into preferences.
			ActivityUtils.showChoiceDialog(activity, "Monthly Salary", new String[] {"<10000","10000~15000","15000~30000",">30000"}, new ActivityUtils.ChoiceCallback() 
			{
				@Override
				public void onChoice(String value) 
				{
					etMonthlySalary.setText(value);
				}
				});
			break;
		case R.id.etMonthlyFamilyIncome:
			ActivityUtils.showChoiceDialog(activity, "Monthly Family Income", new String[] {"<20000","20000~30000","30000~50000","50000+"}, new ActivityUtils.ChoiceCallback() 
			{
				@Override
				public void onChoice(String value) 
				{
					etMonthlyFamilyIncome.setText(value);
				}
				});
			break;
		}
	}

}
