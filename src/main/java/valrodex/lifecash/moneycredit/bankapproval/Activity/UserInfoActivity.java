/*
 * Checks the user's contact details and posts them to the server before moving on to
 * ContactUsActivity. Each time the screen comes forward, onPostResume refills the fields from
 * AppPreferences. onClick tests the fields in a fixed order and stops at the first one that fails;
 * when all pass, it stores the values in AppConfig and calls submitUserInfo. The request runs
 * asynchronously through Retrofit's enqueue. A successful response leads to a confirm dialog whose
 * callback opens the next screen, and every other outcome ends in onFailure.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.util.HashMap;

import valrodex.lifecash.moneycredit.bankapproval.Other.Qureka_Ads;
import valrodex.lifecash.moneycredit.bankapproval.R;

import app.core.ActivityUtils;
import retrofit2.Call;
import retrofit2.Callback;
import app.core.ApiClient;
import retrofit2.Response;
import app.core.ApiService;
import app.core.AppPreferences;
import app.core.BaseActivity;
import app.core.DialogHelper;
import app.core.UserResponse;
import app.core.AppConfig;

/**
 * Collects name, email, number, city and pin code. Only name, email and number go to AppConfig
 * and the request.
 */
public class UserInfoActivity extends BaseActivity implements View.OnClickListener, Qureka_Ads.AdCallback {

    private Button nextButton;

    private EditText nameField;
    private EditText emailField;
    private EditText numberField;
    private EditText cityField;
    private EditText pinCodeField;

    public Activity activity;

    public Intent nextIntent;

    @Override
    public void onAdClosed(Boolean closed) {
        // Closing the ad leads into the same exit dialog that the back key shows.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        DialogHelper.showExitDialog(this, new DialogHelper.BooleanCallback() {
            @Override
            public void onResult(boolean yes) {
                // The screen only finishes from inside the dialog's callback.
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnNext:
                // All five values are trimmed first, so a field holding only spaces counts as
                // empty.
                String name = nameField.getText().toString().trim();
                String email = emailField.getText().toString().trim();
                String number = numberField.getText().toString().trim();
                String city = cityField.getText().toString().trim();
                String pinCode = pinCodeField.getText().toString().trim();

                // Checks run from top to bottom, and only the first failing field gets an error
                // and focus. For example, an empty email and an empty city together show only the
                // email error.
                if (name.isEmpty()) {
                    nameField.setError("Please enter name");
                    nameField.requestFocus();
                } else if (email.isEmpty()) {
                    emailField.setError("Please enter email");
                    emailField.requestFocus();
                } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    emailField.setError("Please enter valid email");
                    emailField.requestFocus();
                } else if (number.isEmpty()) {
                    numberField.setError("Please enter number");
                    numberField.requestFocus();
                } else if (city.isEmpty()) {
                    cityField.setError("Please enter city");
                    cityField.requestFocus();
                } else if (pinCode.isEmpty()) {
                    pinCodeField.setError("Please enter pincode");
                    pinCodeField.requestFocus();
                } else {
                    AppConfig.setName(name);
                    AppConfig.setEmail(email);
                    AppConfig.setNumber(number);
                    // The session values and the done flag are set before the request is sent.
                    // A failed request clears the done flag again.
                    AppConfig.setIsUserInfoDone(true);
                    submitUserInfo();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);

        activity = this;

        ActivityUtils.setHeaderText(this, "User Info");

        nameField = findViewById(R.id.etName);
        emailField = findViewById(R.id.etEmail);
        numberField = findViewById(R.id.etNumber);
        cityField = findViewById(R.id.etCity);
        pinCodeField = findViewById(R.id.etPinCode);
        nextButton = findViewById(R.id.btnNext);

        // Only the next button gets a listener; the text fields have none.
        nextButton.setOnClickListener(this);
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // Runs on every resume, so text typed before the user left the screen is replaced by the
        // stored AppPreferences values on return, even if those are older.
        nameField.setText(AppPreferences.getName());
        emailField.setText(AppPreferences.getEmail());
        numberField.setText(AppPreferences.getNumber());
        cityField.setText(AppPreferences.getCity());
        pinCodeField.setText(AppPreferences.getPinCode());
    }

    /**
     * Values are read from AppConfig, which onClick has just filled, not from the fields. City
     * and pin code are not sent.
     */
    public void submitUserInfo() {
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("name", AppConfig.getName());
        dataMap.put("email", AppConfig.getEmail());
        dataMap.put("number", AppConfig.getNumber());

        Log.d("UserDATA", "SHOW :- " + dataMap);

        // A new service instance is created from ApiClient.getClient() on each submit. On Android,
        // enqueue runs the call in the background and delivers both callbacks on the main thread.
        Call<UserResponse> call = ApiClient.getClient().create(ApiService.class).postUserInfo(dataMap);
        call.enqueue(new Callback<UserResponse>() {
            @Override
            public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                // A response outside the 2xx range is sent to onFailure with a null Throwable, so
                // HTTP errors and network errors share one path.
                if (!response.isSuccessful()) { onFailure(call, null); return; }
                if (response.isSuccessful()) {
                    Log.d("USERLOAN", "User :- " + response.body().getUser());
                    Log.d("USERLOAN", "msg :- " + response.body().getMessage());
                    // The next screen opens only from the confirm dialog's callback, and finish
                    // then takes this screen off the back stack.
                    DialogHelper.showConfirmDialog(activity, new DialogHelper.BooleanCallback() {
                        @Override
                        public void onResult(boolean yes) {
                            nextIntent = new Intent(activity, ContactUsActivity.class);
                            startActivity(nextIntent);
                            finish();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<UserResponse> call, Throwable t) {
                // Retrofit calls this for transport failures, and onResponse calls it directly
                // with t null, so t may be null here.
                AppConfig.setIsUserInfoDone(false);
                Toast.makeText(activity, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
