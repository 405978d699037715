/*
 * Signs the user in with a Google account. It stores the id, name, email and photo URL in
 * AppPreferences and sets isVerified, then opens UserInfoActivity and finishes. A tap on the
 * Google row shows progress and starts the sign-in intent. onActivityResult passes the returned
 * task to handleSignInResult. The progress indicator is dismissed on every path: any other request
 * or result, an ApiException, or success.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import valrodex.lifecash.moneycredit.bankapproval.Other.Qureka_Ads;
import valrodex.lifecash.moneycredit.bankapproval.R;

import app.core.ActivityUtils;
import app.core.AppPreferences;
import app.core.BaseActivity;

public class LoginActivity extends BaseActivity implements View.OnClickListener, Qureka_Ads.AdCallback {

    @Override
    public void onAdClosed(Boolean closed) {
        onBackPressed();
    }


    public Activity activity;
    private LinearLayout googleButton;
    private TextView privacyTextView;
    public Intent intent;
    private GoogleSignInClient googleSignInClient;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a result other than OK such as a cancel, only hides the
        // progress shown by startGoogleSignIn.
        if (requestCode==ActivityUtils.REQUEST_SIGN_IN && resultCode==RESULT_OK)
        {
            handleSignInResult(GoogleSignIn.getSignedInAccountFromIntent(data));
        }
        else
        {
            ActivityUtils.dismissProgress();
        }
    }
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when sign-in failed. The catch below only hides the
            // progress and stores nothing.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            Log.e("HHH...","display name: "+account.getDisplayName());
            String id = account.getId();
            String name = account.getDisplayName();
            String email = account.getEmail();
            // A missing photo URL throws here. The catch lets sign-in go on and drops any
            // earlier "photo" value.
            try
            {
                AppPreferences.putString("photo",account.getPhotoUrl().toString());
            }
            catch (Exception e)
            {
                AppPreferences.remove("photo");
            }
            Log.e("HHH...", "Name: " + name + ", Email: " + email + ", Image: ");
            // These keys are overwritten on each successful sign-in. isVerified is set only on
            // this path.
            AppPreferences.putString("id", id);
            AppPreferences.putString("name",name);
            AppPreferences.putString("email",email);
            AppPreferences.putBoolean("isVerified",true);
            ActivityUtils.dismissProgress();
            startActivity(intent = new Intent(activity,UserInfoActivity.class));
            // Finishing after the start removes the login screen, so going back from
            // UserInfoActivity does not land here.
            finish();
        }
        catch (ApiException e)
        {
            ActivityUtils.dismissProgress();
        }
    }

    /**
     * Unlike the other screens, back closes this one at once with no exit dialog. A closed ad ends
     * here as well.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        activity = this;
        googleButton = findViewById(R.id.llGoogle);

        privacyTextView = findViewById(R.id.tvPrivacy);
        // LinkMovementMethod makes the links in the privacy text respond to taps.
        privacyTextView.setMovementMethod(LinkMovementMethod.getInstance());

        googleButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llGoogle:
                startGoogleSignIn();
                break;
        }
    }
    private void startGoogleSignIn() {
        ActivityUtils.showProgress(activity);
        // DEFAULT_SIGN_IN plus requestEmail makes the account carry the id, profile and email that
        // handleSignInResult reads.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
        googleSignInClient = GoogleSignIn.getClient(this, gso);
        intent = googleSignInClient.getSignInIntent();
        // REQUEST_SIGN_IN is the request code that onActivityResult matches for this sign-in.
        startActivityForResult(intent, ActivityUtils.REQUEST_SIGN_IN);
    }
}
