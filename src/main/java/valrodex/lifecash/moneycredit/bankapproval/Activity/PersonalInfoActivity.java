/*
 * A personal info form, headed "Personal Info", that refills names, date of birth, gender and
 * email from AppPreferences on every resume. After the confirm dialog it stores them and opens
 * AddressProofActivity. Gender is a two-label toggle held in the gender field, which onPostResume
 * replays through performClick. Date of birth and gender go to ActivityUtils.saveUserData, and
 * every field is also written to AppPreferences.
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

public class PersonalInfoActivity extends BaseActivity implements View.OnClickListener, Qureka_Ads.AdCallback {

    public Activity activity;
    public Intent nextIntent;

    private EditText firstNameField;
    private EditText secondNameField;
    public  EditText dateOfBirthField;
    /**
     * Stays "" until a label is tapped, and that empty string is what gets saved if none is
     * chosen.
     */
    public  String gender = "";
    private TextView maleView;
    private TextView femaleView;
    private EditText emailField;
    private Button submitButton;

    @Override
    public void onAdClosed(Boolean closed) {
        // The closed flag is ignored, so every ad close leads to the exit dialog.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The dialog's boolean is ignored, so any answer calls finish().
        DialogHelper.showExitDialog(activity, new DialogHelper.BooleanCallback() {
            @Override
            public void onResult(boolean yes) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The date field and the two gender labels share this handler; the submit button is wired
        // separately in onCreate.
        switch (view.getId()) {
            case R.id.etDateOfBirth:
            case R.id.btnSubmit:
                // The picked date text overwrites the field, which is how date of birth gets
                // filled.
                ActivityUtils.showDatePicker(activity, true, new ActivityUtils.DateCallback() {
                    @Override
                    public void onDateSelected(String date) {
                        dateOfBirthField.setText(date);
                    }
                });
                break;
            case R.id.tvMale:
                // The chosen label takes the primary tint with white text and the other light gray
                // with black, keeping one visibly selected.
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
        setContentView(R.layout.activity_personal_info);

        activity = this;

        ActivityUtils.setHeaderText(activity, "Personal Info");

        firstNameField = findViewById(R.id.etFirstName);
        secondNameField = findViewById(R.id.etSecondName);
        dateOfBirthField = findViewById(R.id.etDateOfBirth);
        maleView = findViewById(R.id.tvMale);
        femaleView = findViewById(R.id.tvFemale);
        emailField = findViewById(R.id.etEmail);
        submitButton = findViewById(R.id.btnSubmit);

        // btnSubmit is not registered here; its own listener follows.
        dateOfBirthField.setOnClickListener(this);
        maleView.setOnClickListener(this);
        femaleView.setOnClickListener(this);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Fields are read inside the callback, so the saved values are those showing when
                // the dialog answers; yes is not checked, so any answer saves.
                DialogHelper.showConfirmDialog(activity, new DialogHelper.BooleanCallback() {
                    @Override
                    public void onResult(boolean yes) {

                        String firstName = firstNameField.getText().toString().trim();
                        String secondName = secondNameField.getText().toString().trim();
                        String dateOfBirth = dateOfBirthField.getText().toString().trim();
                        String email = emailField.getText().toString().trim();

                        // Only dateOfBirth and gender go to saveUserData; names and email are kept
                        // in AppPreferences alone.
                        HashMap<String, String> userData = new HashMap<>();
                        userData.put("dateOfBirth", dateOfBirth);
                        userData.put("gender", gender);
                        ActivityUtils.saveUserData(activity, userData);

                        AppPreferences.putString("firstName", firstName);
                        AppPreferences.putString("secondName", secondName);
                        AppPreferences.putString("dateOfBirth", dateOfBirth);
                        AppPreferences.putString("gender", gender);
                        AppPreferences.putString("email", email);
                        // No field is validated first, so blank entries still mark this step as
                        // done.
                        AppPreferences.putBoolean("isKyc1Done", true);

                        // Leads to AddressProofActivity, and finish() drops this screen so going
                        // back does not return here.
                        nextIntent = new Intent(activity, AddressProofActivity.class);
                        startActivity(nextIntent);
                        finish();
                    }
                });

            }
        });
    }

    /**
     * Runs on each resume, so unsaved typing is replaced by the stored values every time the
     * screen comes back.
     */
    @Override
    public void onPostResume() {
        super.onPostResume();

        firstNameField.setText(AppPreferences.getFirstName());
        secondNameField.setText(AppPreferences.getSecondName());
        dateOfBirthField.setText(AppPreferences.getDateOfBirth());

        // performClick goes through onClick, restoring both the gender field and the label
        // colours; any other stored value, such as "", leaves gender "" and the labels unstyled.
        if( AppPreferences.getGender().equals("Male") ) {
            maleView.performClick();
        }
        else if( AppPreferences.getGender().equals("Female") ) {
            femaleView.performClick();
        }
        emailField.setText(AppPreferences.getEmail());

    }
}
