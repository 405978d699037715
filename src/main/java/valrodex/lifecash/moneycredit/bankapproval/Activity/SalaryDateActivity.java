/*
 * Asks for a salary date using a date picker attached to the text field, and stores the trimmed
 * text under "salaryDate" once the confirm dialog's callback runs, then moves on to
 * DocumentTypeActivity. The activity's own onClick handles only the field; Next has a separate
 * listener. Every resume refills the field from preferences.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import valrodex.lifecash.moneycredit.bankapproval.Other.Qureka_Ads;
import valrodex.lifecash.moneycredit.bankapproval.R;

import app.core.ActivityUtils;
import app.core.AppPreferences;
import app.core.BaseActivity;
import app.core.DialogHelper;

public class SalaryDateActivity extends BaseActivity implements View.OnClickListener, Qureka_Ads.AdCallback {

    public Activity activity;
    public Intent intent;

    @Override
    public void onAdClosed(Boolean closed) {
        // Routes through the exit dialog instead of finishing straight away.
        onBackPressed();

    }

    @Override
    public void onBackPressed() {
        DialogHelper.showExitDialog(this, new DialogHelper.BooleanCallback() {
            @Override
            public void onResult(boolean yes) {
                finish();
            }
        });
    }

    // find all the view by their ID
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_salary_date);

        activity = this;
        ActivityUtils.setHeaderText(this, "Salary Date");

        salaryDateInput = findViewById(R.id.etSalaryDate);
        nextButton = findViewById(R.id.btnNext);

        // Tapping the field opens the picker; the picked date is written into the field.
        salaryDateInput.setOnClickListener(this);

        // Next gets its own listener, so it never reaches the shared onClick.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper.showConfirmDialog(activity, new DialogHelper.BooleanCallback() {
                    @Override
                    public void onResult(boolean yes) {
                        // Saved only from showConfirmDialog's callback, trimmed. An empty field is stored
                        // as an empty string.
                        AppPreferences.putString("salaryDate", salaryDateInput.getText().toString().trim());
                        intent = new Intent(activity, DocumentTypeActivity.class);
                        startActivity(intent);
                        // Finishing removes this step, so Back from DocumentTypeActivity does not
                        // return here.
                        finish();
                    }
                });
            }
        });
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // Runs on every resume and replaces the field's text with the last saved value, so a date
        // picked but not yet confirmed is lost if the screen resumes again.
        salaryDateInput.setText(AppPreferences.getSalaryDate());
    }

    public EditText salaryDateInput;
    private Button nextButton;

    // manage the click to get proper operation
    // All the click actions are handled here
    @Override
    public void onClick(View view) {
        int id = view.getId();
        // This branch is empty because Next is handled by its own listener.
        if (id == R.id.btnNext) {
            // Handled by the button's own listener
        } else if (id == R.id.etSalaryDate) {
            // Open a date picker
            ActivityUtils.showDatePicker(activity, false, new ActivityUtils.DateCallback() {
                @Override
                public void onDateSelected(String date) {
                    salaryDateInput.setText(date);
                }
            });
        }
    }

}
