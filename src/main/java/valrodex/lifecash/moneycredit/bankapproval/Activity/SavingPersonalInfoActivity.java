/*
 * Collects a user's first and second name, date of birth, gender and email as the first step of a
 * saving flow, then moves on to SavingAddressProofActivity. Date of birth comes from a picker
 * opened by tapping its field. Gender lives in the gender field, which is set by tapping one of
 * two labels that also recolour. On submit, a confirm dialog's callback trims the inputs, stores
 * them in AppPreferences and through ActivityUtils.saveUserData, marks isSavingKyc1Done and
 * finishes. Each resume refills the form from AppPreferences and replays the stored gender as a
 * click, so one handler restores both the value and the colours.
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
import androidx.core.content.ContextCompat;
import app.core.DialogHelper;
import app.core.BaseActivity;

public class SavingPersonalInfoActivity extends BaseActivity implements View.OnClickListener, Qureka_Ads.AdCallback {
    /**
     * Typed as Activity so the anonymous callbacks can hand it to dialogs and Intents; it is
     * assigned in onCreate and is null before that.
     */
    public Activity context;
    public EditText dateOfBirthField;
    private EditText firstNameField, secondNameField, emailField;
    private Button submitButton;
    private TextView maleView, femaleView;
    /**
     * Empty until a gender label is tapped. Only "Male" or "Female" are ever assigned, and
     * onPostResume matches those exact strings when it restores the choice.
     */
    public String gender = "";
    public Intent nextIntent;

    /**
     * Closing an ad shows the same exit dialog as the back key, whatever closed is.
     */
    @Override
    public void onAdClosed(Boolean closed) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The exit callback calls finish without reading yes, so whether the screen closes depends
        // on when DialogHelper invokes onResult.
        DialogHelper.showExitDialog(this, new DialogHelper.BooleanCallback() {
            @Override
            public void onResult(boolean yes) {
                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saving_personal_info);
        context = this;
        ActivityUtils.setHeaderText(this, "Personal Details");

        firstNameField = findViewById(R.id.etFirstName);
        secondNameField = findViewById(R.id.etSecondName);
        dateOfBirthField = findViewById(R.id.etDateOfBirth);
        maleView = findViewById(R.id.tvMale);
        femaleView = findViewById(R.id.tvFemale);
        emailField = findViewById(R.id.etEmail);
        submitButton = findViewById(R.id.btnSubmit);

        // The date field and both gender labels route to onClick(View), while the submit button
        // gets its own anonymous listener below.
        dateOfBirthField.setOnClickListener(this);
        maleView.setOnClickListener(this);
        femaleView.setOnClickListener(this);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper.showConfirmDialog(context, new DialogHelper.BooleanCallback() {
                    @Override
                    public void onResult(boolean yes) {
                        // No field is checked for emptiness, so blank names, an unpicked date or
                        // an unset gender are saved as empty strings.
                        String firstName = firstNameField.getText().toString().trim();
                        String secondName = secondNameField.getText().toString().trim();
                        String dob = dateOfBirthField.getText().toString().trim();
                        String email = emailField.getText().toString().trim();
                        // Only date of birth and gender go through saveUserData; names and email
                        // are kept in AppPreferences alone.
                        HashMap<String, String> map = new HashMap<>();
                        map.put("dateOfBirth", dob);
                        map.put("gender", gender);
                        ActivityUtils.saveUserData(context, map);
                        AppPreferences.putString("firstName", firstName);
                        AppPreferences.putString("secondName", secondName);
                        AppPreferences.putString("dateOfBirth", dob);
                        AppPreferences.putString("gender", gender);
                        AppPreferences.putString("email", email);
                        // This flag records that the personal-details step is complete, and it is
                        // written after all five values.
                        AppPreferences.putBoolean("isSavingKyc1Done", true);
                        nextIntent = new Intent(context, SavingAddressProofActivity.class);
                        startActivity(nextIntent);
                        // Finishing removes this screen from the back stack, so pressing back on
                        // the next screen does not return here.
                        finish();
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.etDateOfBirth:
                // The chosen date string is written straight into the field in whatever format
                // ActivityUtils produces, and that text is what gets saved.
                ActivityUtils.showDatePicker(context, true, new ActivityUtils.DateCallback() {
                    @Override
                    public void onDateSelected(String date) {
                        dateOfBirthField.setText(date);
                    }
                });
                break;

            case R.id.tvMale:
                // Selecting one label tints it with the primary colour and white text and resets
                // the other to light gray with black text, so only one appears selected.
                gender = "Male";
                maleView.setBackgroundTintList(ContextCompat.getColorStateList(getApplicationContext(), R.color.colorPrimary));
                maleView.setTextColor(getResources().getColor(R.color.white));

                femaleView.setBackgroundTintList(ContextCompat.getColorStateList(getApplicationContext(), R.color.lightGray));
                femaleView.setTextColor(getResources().getColor(R.color.black));

                break;

            case R.id.tvFemale:
                gender = "Female";
                maleView.setBackgroundTintList(ContextCompat.getColorStateList(getApplicationContext(), R.color.lightGray));
                maleView.setTextColor(getResources().getColor(R.color.black));

                femaleView.setBackgroundTintList(ContextCompat.getColorStateList(getApplicationContext(), R.color.colorPrimary));
                femaleView.setTextColor(getResources().getColor(R.color.white));

                break;

            case R.id.btnSubmit:
                // Runs the same save-and-continue sequence as the submit listener set in onCreate.
                DialogHelper.showConfirmDialog(context, new DialogHelper.BooleanCallback() {
                    @Override
                    public void onResult(boolean yes) {
                        String firstName = firstNameField.getText().toString().trim();
                        String secondName = secondNameField.getText().toString().trim();
                        String dob = dateOfBirthField.getText().toString().trim();
                        String email = emailField.getText().toString().trim();
                        HashMap<String, String> map = new HashMap<>();
                        map.put("dateOfBirth", dob);
                        map.put("gender", gender);
                        ActivityUtils.saveUserData(context, map);
                        AppPreferences.putString("firstName", firstName);
                        AppPreferences.putString("secondName", secondName);
                        AppPreferences.putString("dateOfBirth", dob);
                        AppPreferences.putString("gender", gender);
                        AppPreferences.putString("email", email);
                        AppPreferences.putBoolean("isSavingKyc1Done", true);
                        nextIntent = new Intent(context, SavingAddressProofActivity.class);
                        startActivity(nextIntent);
                        finish();
                    }
                });
                break;
        }
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // This runs on every resume, so any edits not yet submitted are replaced by the stored
        // values.
        firstNameField.setText(AppPreferences.getFirstName());
        secondNameField.setText(AppPreferences.getSecondName());
        dateOfBirthField.setText(AppPreferences.getDateOfBirth());
        // getGender is compared with equals, so it must return a non-null string. Any value other
        // than the two labels leaves both labels unselected and gender unchanged.
        if (AppPreferences.getGender().equals("Male"))
            maleView.performClick();
        else if (AppPreferences.getGender().equals("Female"))
            femaleView.performClick();
        emailField.setText(AppPreferences.getEmail());
    }
}
