/*
 * Fills three spinners with fixed option lists whose first entry is a prompt, and on the first
 * resume selects each saved answer by looking up its text in the matching list. Next opens a
 * confirm dialog whose callback reads the current selections and the company name, saves them,
 * opens NomineeActivity and finishes this screen. Answers are stored and matched as display text,
 * so the saved strings and the list entries must stay identical for restoring to work.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import valrodex.lifecash.moneycredit.bankapproval.Other.Qureka_Ads;
import valrodex.lifecash.moneycredit.bankapproval.R;

import app.core.ActivityUtils;
import app.core.AppPreferences;
import app.core.BaseActivity;
import app.core.DialogHelper;

/**
 * Collects employment type, company name and two income ranges. Next sends them through
 * ActivityUtils.saveUserData and also stores them in preferences.
 */
public class FinancialInfoActivity extends BaseActivity implements View.OnClickListener, Qureka_Ads.AdCallback
{
    public Activity activity;
    public Intent nextIntent;

    private Spinner employmentSpinner, monthlyIncomeSpinner, familyIncomeSpinner;
    private EditText companyNameField;
    private Button nextButton;
    /**
     * Guards onPostResume so saved answers are applied once per instance, and later resumes keep
     * whatever the user has changed since.
     */
    private boolean restored;

    private ArrayList<String> employmentOptions = new ArrayList<>();
    private ArrayList<String> monthlyIncomeOptions = new ArrayList<>();
    private ArrayList<String> familyIncomeOptions = new ArrayList<>();

    @Override
    public void onAdClosed(Boolean isAdClosed) {

        // Closing an ad shows the exit dialog, the same as the back key.
        onBackPressed();
    }

    @Override
    public void onBackPressed()
    {
        // The callback finishes without reading isConfirm.
        DialogHelper.showExitDialog(this, new DialogHelper.BooleanCallback()
        {
            @Override
            public void onResult(boolean isConfirm)
            {
                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_financial_info);

        activity = this;
        ActivityUtils.setHeaderText(this, "Financial Details");

        employmentSpinner = (Spinner) findViewById(R.id.spnrEmploymentType);
        companyNameField = (EditText) findViewById(R.id.etCompanyName);

        monthlyIncomeSpinner = (Spinner) findViewById(R.id.spnrMonthlyIncome);
        familyIncomeSpinner = (Spinner) findViewById(R.id.spnrFamilyIncome);

        nextButton = (Button) findViewById(R.id.btnNext);

        // Index 0 in each list is a prompt, not a choice, yet it is saved like any other entry if
        // left selected.
        employmentOptions.add("- Select Employment Type -");
        employmentOptions.add("Self Employed");
        employmentOptions.add("Full Time Job");
        employmentOptions.add("Part Time Job");
        employmentOptions.add("Unemployed");

        ArrayAdapter<String> employmentAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, employmentOptions);
        employmentAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        employmentSpinner.setAdapter(employmentAdapter);

        monthlyIncomeOptions.add("- Select Monthly Income -");
        // Entries double as stored values, so changing a label here, including the currency sign
        // or comma grouping, stops an earlier saved answer from being found by indexOf in
        // onPostResume.
        monthlyIncomeOptions.add("₹ 10,000 - ₹ 15,000");
        monthlyIncomeOptions.add("₹ 15,000 - ₹ 30,000");
        monthlyIncomeOptions.add("₹ 30,000 - ₹ 50,000");
        monthlyIncomeOptions.add("₹ 50,000 - ₹ 75,000");
        monthlyIncomeOptions.add("₹ 75,000 - ₹ 1,00,000");

        ArrayAdapter<String> monthlyIncomeAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, monthlyIncomeOptions);
        monthlyIncomeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        monthlyIncomeSpinner.setAdapter(monthlyIncomeAdapter);

        // The ranges are the same as for monthly income but live in a separate list, so each
        // spinner looks up its own saved value.
        familyIncomeOptions.add("- Select Family Monthly Income -");
        familyIncomeOptions.add("₹ 10,000 - ₹ 15,000");
        familyIncomeOptions.add("₹ 15,000 - ₹ 30,000");
        familyIncomeOptions.add("₹ 30,000 - ₹ 50,000");
        familyIncomeOptions.add("₹ 50,000 - ₹ 75,000");
        familyIncomeOptions.add("₹ 75,000 - ₹ 1,00,000");

        ArrayAdapter<String> familyIncomeAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, familyIncomeOptions);
        familyIncomeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        familyIncomeSpinner.setAdapter(familyIncomeAdapter);

        nextButton.setOnClickListener(this);

        // On each selection the spinner's first child view is recoloured black.
        monthlyIncomeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
            {
                ((TextView) adapterView.getChildAt(0)).setTextColor(Color.BLACK);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Same recolouring for the employment spinner.
        employmentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
            {
                ((TextView) adapterView.getChildAt(0)).setTextColor(Color.BLACK);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Same recolouring for the family income spinner.
        familyIncomeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
            {
                ((TextView) adapterView.getChildAt(0)).setTextColor(Color.BLACK);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public void onPostResume()
    {
        super.onPostResume();
        if (restored) return;
        restored = true;

        // Restore previously saved answers
        if (!AppPreferences.getEmploymentType().equals(""))
        {
            // For example, a saved "Full Time Job" is found at index 2 and selected. An empty
            // saved value skips the lookup and leaves the prompt at index 0.
            employmentSpinner.setSelection(employmentOptions.indexOf(AppPreferences.getEmploymentType()));
        }

        // Company name is restored with no empty check, unlike the spinners.
        companyNameField.setText(AppPreferences.getCompanyName());

        if (!AppPreferences.getMonthlyIncome().equals(""))
        {
            // For example, a saved "₹ 15,000 - ₹ 30,000" is found at index 2 of
            // monthlyIncomeOptions.
            monthlyIncomeSpinner.setSelection(monthlyIncomeOptions.indexOf(AppPreferences.getMonthlyIncome()));
        }

        if (!AppPreferences.getFamilyIncome().equals(""))
        {
            familyIncomeSpinner.setSelection(familyIncomeOptions.indexOf(AppPreferences.getFamilyIncome()));
        }
    }

    @Override
    public void onClick(final View view)
    {
        // No field is checked before the dialog opens. The callback does not read isConfirm and
        // switches on the captured view's id, where only btnNext is handled.
        DialogHelper.showConfirmDialog(activity, new DialogHelper.BooleanCallback() {
            @Override
            public void onResult(boolean isConfirm)
            {
                switch (view.getId())
                {
                    case R.id.btnNext:

                        // A spinner left on its prompt saves the prompt text, and restoring it
                        // later finds index 0.
                        String employmentType = employmentSpinner.getSelectedItem().toString();
                        String companyName = companyNameField.getText().toString().trim();
                        String monthlyIncome = monthlyIncomeSpinner.getSelectedItem().toString();
                        String familyIncome = familyIncomeSpinner.getSelectedItem().toString();

                        // These keys are the same as the preference keys written below, so both
                        // stores carry the same names.
                        HashMap<String, String> params = new HashMap<String, String>();

                        params.put("employmentType", employmentType);
                        params.put("companyName", companyName);
                        params.put("monthlyIncome", monthlyIncome);
                        params.put("familyIncome", familyIncome);
                        // Saved through saveUserData first, then stored locally under the same keys
                        // that onPostResume reads back.
                        ActivityUtils.saveUserData(activity, params);

                        AppPreferences.putString("employmentType", employmentType);
                        AppPreferences.putString("companyName", companyName);
                        AppPreferences.putString("monthlyIncome", monthlyIncome);
                        AppPreferences.putString("familyIncome", familyIncome);

                        // Calling finish after starting NomineeActivity keeps back from returning
                        // here.
                        nextIntent = new Intent(activity, NomineeActivity.class);
                        startActivity(nextIntent);

                        finish();

                        break;
                }
            }
        });
    }
}
