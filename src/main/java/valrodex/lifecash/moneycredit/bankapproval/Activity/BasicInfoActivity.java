/*
 * Personal details step covering name, date of birth, gender, marital status and email. Date of
 * birth, gender and marital status are chosen rather than typed: clicking each field opens a date
 * picker or a choice dialog, whose callback writes the result back into the field. The Next button
 * has its own listener that opens a confirm dialog. Its callback stores all five values in
 * AppPreferences, sends three of them through ActivityUtils.saveUserData and starts
 * WorkInfoActivity without finishing this screen. The seek bar only displays progress.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;

import java.util.HashMap;

import valrodex.lifecash.moneycredit.bankapproval.Other.Qureka_Ads;
import valrodex.lifecash.moneycredit.bankapproval.R;

import app.core.ActivityUtils;
import app.core.AppPreferences;
import app.core.BaseActivity;
import app.core.DialogHelper;

public class BasicInfoActivity extends BaseActivity implements View.OnClickListener, Qureka_Ads.AdCallback
{
    /**
     * Public fields filled by the picker and choice callbacks in onClick.
     */
    public EditText dateOfBirthEdit, maritalStatusEdit, genderEdit;
    private EditText nameEdit, emailEdit;
    private Button nextButton;
    private SeekBar seekBar;


    private Activity activity;
    private Intent nextIntent;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_info);

        activity = this;
        ActivityUtils.setHeaderText(this, "Verification");


        seekBar = (SeekBar) findViewById(R.id.seekBar);
        nameEdit = (EditText) findViewById(R.id.etName);
        dateOfBirthEdit = (EditText) findViewById(R.id.etDateOfBirth);
        genderEdit = (EditText) findViewById(R.id.etGender);
        maritalStatusEdit = (EditText) findViewById(R.id.etMaritalStatus);
        emailEdit = (EditText) findViewById(R.id.etEmail);
        nextButton = (Button) findViewById(R.id.btnNext);


        // Consume all touches so the progress bar cannot be dragged by the user
        seekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });



        // These three fields go through onClick, while nextButton gets a separate listener below.
        dateOfBirthEdit.setOnClickListener(this);
        genderEdit.setOnClickListener(this);
        maritalStatusEdit.setOnClickListener(this);
        // Saving happens in the confirm dialog's callback, not in this activity's onClick.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogHelper.showConfirmDialog(activity, new DialogHelper.BooleanCallback() {
                    @Override
                    public void onResult(boolean isConfirmed) {

                        String nameVal = nameEdit.getText().toString().trim();
                        String dateOfBirthVal = dateOfBirthEdit.getText().toString().trim();
                        String genderVal = genderEdit.getText().toString().trim();
                        String maritalStatusVal = maritalStatusEdit.getText().toString().trim();
                        String emailVal = emailEdit.getText().toString().trim();



                        // All five values go to local preferences, but only date of birth, gender
                        // and marital status go into the map passed to saveUserData.
                        AppPreferences.putString("name", nameVal);
                        AppPreferences.putString("dateOfBirth", dateOfBirthVal);
                        AppPreferences.putString("gender", genderVal);
                        AppPreferences.putString("maritalStatus", maritalStatusVal);
                        AppPreferences.putString("email", emailVal);


                        HashMap<String, String> param = new HashMap<>();
                        param.put("dateOfBirth", dateOfBirthVal);
                        param.put("gender", genderVal);
                        param.put("maritalStatus", maritalStatusVal);


                        ActivityUtils.saveUserData(activity, param);



                        // The intent is also kept in nextIntent; this activity is not finished, so
                        // back returns here.
                        Intent intent = new Intent(activity, WorkInfoActivity.class);
                        nextIntent = intent;
                        startActivity(intent);



                    }
                });
            }
        });


    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            // etDateOfBirth and btnNext fall through to the same date picker.
            case R.id.etDateOfBirth:
            case R.id.btnNext:
                // The chosen date arrives as a string and replaces the field's text.
                ActivityUtils.showDatePicker(activity, true, new ActivityUtils.DateCallback() {
                    @Override
                    public void onDateSelected(String date) {
                        dateOfBirthEdit.setText(date);
                    }
                });


                break;

            case R.id.etGender:

                // The choices are fixed, and the chosen label is stored as is, so later code sees
                // exactly "Male" or "Female".
                String[] strings = new String[]{"Male", "Female"};
                ActivityUtils.showChoiceDialog(activity, "Gender", strings, new ActivityUtils.ChoiceCallback() {
                    @Override
                    public void onChoice(String chosenItem) {

                        genderEdit.setText(chosenItem);

                    }
                });
                break;

            case R.id.etMaritalStatus:

                // Three fixed options; the picked label replaces the field's text.
                String[] strings1 = new String[]{"Married", "Single", "Divorced"};
                ActivityUtils.showChoiceDialog(activity, "Marital Status", strings1, new ActivityUtils.ChoiceCallback() {
                    @Override
                    public void onChoice(String chosenItem) {

                        maritalStatusEdit.setText(chosenItem);

                    }
                });
                break;


        }

    }

    @Override
    public void onAdClosed(Boolean adClosed) {
        // This class does not override onBackPressed, so closing the ad gets BaseActivity's back
        // handling.
        onBackPressed();
    }


}
