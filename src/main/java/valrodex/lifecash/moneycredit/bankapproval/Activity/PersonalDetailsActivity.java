/*
 * The same personal form, but it writes the values through ActivityUtils.saveUserData and
 * AppPreferences as soon as next is tapped, before the confirm dialog, then opens
 * AddressDetailsActivity once the dialog answers. The restored flag limits refilling the fields
 * from AppPreferences to the first onPostResume, so later resumes keep what was typed. Gender is
 * toggled by two labels whose colours swap, and onPostResume reuses that toggle through
 * performClick.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.HashMap;

import valrodex.lifecash.moneycredit.bankapproval.Other.Qureka_Ads;
import valrodex.lifecash.moneycredit.bankapproval.R;

import app.core.ActivityUtils;
import app.core.AppPreferences;
import app.core.BaseActivity;
import androidx.core.content.ContextCompat;
import app.core.DialogHelper;

public class PersonalDetailsActivity extends BaseActivity implements View.OnClickListener, Qureka_Ads.AdCallback {

    public Activity activity;
    public Intent nextIntent;

    private EditText firstNameField;
    private EditText secondNameField;
    public  EditText dateOfBirthField;
    public  String gender = "";
    private TextView maleView;
    private TextView femaleView;
    private EditText emailField;
    private Button nextButton;
    /**
     * False until the first onPostResume, then true for the life of this instance; a new instance
     * starts false again and restores once more.
     */
    private boolean restored;

    @Override
    public void onAdClosed(Boolean closed) {
        // The closed flag is ignored, so every ad close leads to the exit dialog.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The boolean is not read, so finish() follows any answer.
        DialogHelper.showExitDialog(activity, new DialogHelper.BooleanCallback() {
            @Override
            public void onResult(boolean yes) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The date field opens the picker, and each gender label sets gender and swaps both
        // labels' colours so only one looks selected.
        switch (view.getId()) {
            case R.id.etDateOfBirth:
            case R.id.btnNext:
                ActivityUtils.showDatePicker(activity, true, new ActivityUtils.DateCallback() {
                    @Override
                    public void onDateSelected(String date) {
                        dateOfBirthField.setText(date);
                    }
                });
                break;
            case R.id.tvMale:
                // Primary tint and white text mark the chosen label; light gray and black mark the
                // other.
                gender = "Male";
                maleView.setBackgroundTintList(ContextCompat.getColorStateList(getApplicationContext(),R.color.colorPrimary));
                maleView.setTextColor(getResources().getColor(R.color.white));
                femaleView.setBackgroundTintList(ContextCompat.getColorStateList(getApplicationContext(),R.color.lightGray));
                femaleView.setTextColor(getResources().getColor(R.color.black));
                break;
            case R.id.tvFemale:
                gender = "Female";
                maleView.setBackgroundTintList(ContextCompat.getColorStateList(getApplicationContext(),R.color.lightGray));
                maleView.setTextColor(getResources().getColor(R.color.black));
                femaleView.setBackgroundTintList(ContextCompat.getColorStateList(getApplicationContext(),R.color.colorPrimary));
                femaleView.setTextColor(getResources().getColor(R.color.white));
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_details);

        activity = this;

        ActivityUtils.setHeaderText(activity, "Personal Details");

        firstNameField = findViewById(R.id.etFirstName);
        secondNameField = findViewById(R.id.etSecondName);
        dateOfBirthField = findViewById(R.id.etDateOfBirth);
        maleView = findViewById(R.id.tvMale);
        femaleView = findViewById(R.id.tvFemale);
        emailField = findViewById(R.id.etEmail);
        nextButton = findViewById(R.id.btnNext);

        // btnNext gets its own listener below rather than this handler.
        dateOfBirthField.setOnClickListener(this);
        maleView.setOnClickListener(this);
        femaleView.setOnClickListener(this);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Values are read and stored before the dialog opens, so they are saved whatever
                // the dialog answer turns out to be.
                String firstName = firstNameField.getText().toString().trim();
                String secondName = secondNameField.getText().toString().trim();
                String dateOfBirth = dateOfBirthField.getText().toString().trim();
                String email = emailField.getText().toString().trim();

                // Only dateOfBirth and gender go to saveUserData; names and email live in
                // AppPreferences only.
                HashMap<String, String> userData = new HashMap<>();
                userData.put("dateOfBirth", dateOfBirth);
                userData.put("gender", gender);
                ActivityUtils.saveUserData(activity, userData);

                AppPreferences.putString("firstName", firstName);
                AppPreferences.putString("secondName", secondName);
                AppPreferences.putString("dateOfBirth", dateOfBirth);
                AppPreferences.putString("gender", gender);
                AppPreferences.putString("email", email);
                // Set without checking any field, so blank inputs still mark the step done.
                AppPreferences.putBoolean("isKyc1Done", true);

                DialogHelper.showConfirmDialog(activity, new DialogHelper.BooleanCallback() {
                    @Override
                    public void onResult(boolean yes) {
                        // yes is not checked, so any answer opens AddressDetailsActivity, and
                        // finish() removes this screen from the back stack.
                        nextIntent = new Intent(activity, AddressDetailsActivity.class);
                        startActivity(nextIntent);
                        finish();
                    }
                });
            }
        });
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // Later resumes return here, so edits survive; for example a stored name filled on the
        // first resume and then edited stays edited after switching apps and back.
        if (restored) return;
        restored = true;

        firstNameField.setText(AppPreferences.getFirstName());
        secondNameField.setText(AppPreferences.getSecondName());
        dateOfBirthField.setText(AppPreferences.getDateOfBirth());

        // performClick routes through onClick to set gender and colours; a stored "" matches
        // neither and leaves gender "".
        if( AppPreferences.getGender().equals("Male") )  maleView.performClick();
        else if( AppPreferences.getGender().equals("Female") ) femaleView.performClick();

        emailField.setText(AppPreferences.getEmail());
    }
}
