/*
 * Collects the user's employment type, monthly salary and family income through pick-lists, stores
 * them, and then opens the bank-details screen. Tapping any of the three fields opens an
 * ActivityUtils choice dialog, and its callback writes the chosen label back into that field. The
 * Next button reads all three fields, writes each one to AppPreferences and to a map given to
 * ActivityUtils.saveUserData, and then starts BankInfoNewActivity. The class also serves as the
 * ad-close callback.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import java.util.HashMap;

import valrodex.lifecash.moneycredit.bankapproval.R;
import valrodex.lifecash.moneycredit.bankapproval.Other.Qureka_Ads;

import app.core.ActivityUtils;
import app.core.AppPreferences;
import app.core.BaseActivity;

public class WorkInfoActivity extends BaseActivity implements View.OnClickListener, Qureka_Ads.AdCallback {



    /**
     * Holds this screen so the anonymous listeners can pass an Activity to the helpers and to the
     * Intent constructor.
     */
    private Activity activity;

    /**
     * The three fields get their text from the choice-dialog callbacks in onClick, and Next reads
     * them back.
     */
    public EditText employmentTypeField;

    public EditText monthlySalaryField;

    public EditText monthlyFamilyIncomeField;

    private Button nextButton;

    private Intent intent;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_info);
        activity = this;

        ActivityUtils.setHeaderText(this, "Verification");

        employmentTypeField = findViewById(R.id.etEmploymentType);
        monthlySalaryField = findViewById(R.id.etMonthlySalary);
        monthlyFamilyIncomeField = findViewById(R.id.etMonthlyFamilyIncome);

        nextButton = findViewById(R.id.btnNext);

        // Each field sends its tap to this class's onClick, which tells them apart by view id.
        employmentTypeField.setOnClickListener(this);
        monthlySalaryField.setOnClickListener(this);
        monthlyFamilyIncomeField.setOnClickListener(this);


        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The values are read only when Next is pressed. Nothing checks for empty input,
                // so a field the user never picked is stored as an empty string.
                String typeValue = employmentTypeField.getText().toString().trim();
                String salaryValue = monthlySalaryField.getText().toString().trim();
                String incomeValue = monthlyFamilyIncomeField.getText().toString().trim();

                // The same three keys are used for the preferences and for the saved-user-data
                // map. Salary is stored under "monthlyIncome", not under a "salary" key, so any
                // code that reads these values must use these exact names.
                AppPreferences.putString("employmentType", typeValue);
                AppPreferences.putString("monthlyIncome", salaryValue);
                AppPreferences.putString("familyIncome", incomeValue);

                HashMap<String, String> fieldMap = new HashMap<>();
                fieldMap.put("employmentType", typeValue);
                fieldMap.put("monthlyIncome", salaryValue);
                fieldMap.put("familyIncome", incomeValue);


                // The saved data is handed over before navigation, so the next screen starts after
                // the values have been passed on.
                ActivityUtils.saveUserData(activity, fieldMap);

                Intent nextIntent = new Intent(activity, BankInfoNewActivity.class);
                intent = nextIntent;
                startActivity(nextIntent);
            }
        });
    }


    @Override
    public void onClick(View view) {
        // Only the three field ids are handled. A tap from any other view falls through the switch
        // and does nothing.
        switch (view.getId()) {
            case R.id.etEmploymentType:
                String[] employmentOptions = {"Full Time", "Part Time", "Freelancer", "No Work"};
                ActivityUtils.showChoiceDialog(activity, "Employment Type", employmentOptions, new ActivityUtils.ChoiceCallback() {
                    @Override
                    public void onChoice(String selectedValue) {
                        employmentTypeField.setText(selectedValue);
                    }
                });
                break;

            case R.id.etMonthlySalary:
                // The labels are stored exactly as shown. Picking "10000~15000" puts that text
                // into the field and into preferences, not a number.
                String[] salaryOptions = {"<10000", "10000~15000","15000~30000",">30000"};
                ActivityUtils.showChoiceDialog(activity, "Monthly Salary", salaryOptions, new ActivityUtils.ChoiceCallback() {
                    @Override
                    public void onChoice(String selectedValue) {
                        monthlySalaryField.setText(selectedValue);
                    }
                });
                break;

            case R.id.etMonthlyFamilyIncome:
                String[] incomeOptions = {"<20000", "20000~30000", "30000~50000", "50000+"};
                ActivityUtils.showChoiceDialog(activity, "Monthly Family Income", incomeOptions, new ActivityUtils.ChoiceCallback() {
                    @Override
                    public void onChoice(String selectedValue) {
                        monthlyFamilyIncomeField.setText(selectedValue);
                    }
                });
                break;
        }
    }




    /**
     * Navigates back on every dismissal, whatever closed holds.
     */
    @Override
    public void onAdClosed(Boolean closed) {
        onBackPressed();
    }
}
