/*
 * Collects first and second name, date of birth, gender and email, refills them from
 * AppPreferences on every resume, and after the confirm dialog stores them and opens
 * NomineeDetailsActivity. Gender is a two-way toggle held in the gender field and shown by
 * swapping the tints and text colours of two labels; onPostResume reuses that toggle through
 * performClick. Date of birth is filled through the date picker callback. Date of birth and gender
 * go to ActivityUtils.saveUserData, and every field is also written as its own AppPreferences
 * string.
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

public class PersonalDataActivity extends BaseActivity implements View.OnClickListener, Qureka_Ads.AdCallback {

    public Activity activity;
    public Intent nextIntent;

    private EditText firstNameField;
    private EditText secondNameField;
    public  EditText dateOfBirthField;
    /**
     * Only the label clicks set this to "Male" or "Female", so saving without a choice stores an
     * empty string.
     */
    public  String gender = "";
    private TextView maleView;
    private TextView femaleView;
    private EditText emailField;
    private Button nextButton;

    /**
     * The closed flag is not read, so every ad close leads to the exit dialog.
     */
    @Override
    public void onAdClosed(Boolean closed) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Any answer from the dialog ends in finish(), because the boolean is not checked.
        DialogHelper.showExitDialog(activity, new DialogHelper.BooleanCallback() {
            @Override
            public void onResult(boolean yes) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // The date field opens a picker, and the chosen text replaces whatever the field held.
        if( viewId == R.id.etDateOfBirth ) {
            ActivityUtils.showDatePicker(activity, true, new ActivityUtils.DateCallback() {
                @Override
                public void onDateSelected(String date) {
                    dateOfBirthField.setText(date);
                }
            });
        }
        else if( viewId == R.id.tvMale ) {

            gender = "Male";

            // The chosen label gets the primary tint with white text and the other gets light gray
            // with black, so exactly one label looks selected.
            maleView.setBackgroundTintList(ContextCompat.getColorStateList(getApplicationContext(),R.color.colorPrimary));
            maleView.setTextColor(getResources().getColor(R.color.white));

            femaleView.setBackgroundTintList(ContextCompat.getColorStateList(getApplicationContext(),R.color.lightGray));
            femaleView.setTextColor(getResources().getColor(R.color.black));
        }
        else if( viewId == R.id.tvFemale ) {

            gender = "Female";

            maleView.setBackgroundTintList(ContextCompat.getColorStateList(getApplicationContext(),R.color.lightGray));
            maleView.setTextColor(getResources().getColor(R.color.black));

            femaleView.setBackgroundTintList(ContextCompat.getColorStateList(getApplicationContext(),R.color.colorPrimary));
            femaleView.setTextColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_data);

        activity = this;

        ActivityUtils.setHeaderText(activity, "Personal Details");

        firstNameField = findViewById(R.id.etFirstName);
        secondNameField = findViewById(R.id.etSecondName);
        dateOfBirthField = findViewById(R.id.etDateOfBirth);
        maleView = findViewById(R.id.tvMale);
        femaleView = findViewById(R.id.tvFemale);
        emailField = findViewById(R.id.etEmail);
        nextButton = findViewById(R.id.btnNext);

        // btnNext is not registered with this handler; it gets its own listener below.
        dateOfBirthField.setOnClickListener(this);
        maleView.setOnClickListener(this);
        femaleView.setOnClickListener(this);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Fields are read inside the confirm callback, so the values saved are those
                // present when the dialog answers; yes is not checked, so any answer saves and
                // moves on.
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
                        // No field is checked first, so empty inputs still mark this step as done.
                        AppPreferences.putBoolean("isKyc1Done", true);

                        nextIntent = new Intent(activity, NomineeDetailsActivity.class);
                        startActivity(nextIntent);
                        // finish() takes this screen off the back stack, so going back from the
                        // next screen does not return here.
                        finish();
                    }
                });

            }
        });
    }

    /**
     * Runs on every resume, so typed but unsaved text is replaced by the stored values; a name
     * typed, then the app left and reopened, shows the stored name again.
     */
    @Override
    public void onPostResume() {
        super.onPostResume();

        firstNameField.setText(AppPreferences.getFirstName());
        secondNameField.setText(AppPreferences.getSecondName());
        dateOfBirthField.setText(AppPreferences.getDateOfBirth());

        // performClick runs onClick, which sets both the gender field and the colours; a stored ""
        // matches neither branch, leaving gender "" and both labels unstyled.
        if( AppPreferences.getGender().equals("Male") ) {
            maleView.performClick();
        }
        else if( AppPreferences.getGender().equals("Female") ) {
            femaleView.performClick();
        }
        emailField.setText(AppPreferences.getEmail());

    }
}
