// Stand-in for the sign-in client: its sign-in intent opens SignInStandInActivity.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

public class GoogleSignInClient {

    private final Activity activity;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
        this.activity = activity;
        this.options = options;
    }

    public Intent getSignInIntent() {
        // Only the email flag is passed on; the real intent carries all the options.
        return new Intent(activity, SignInStandInActivity.class)
                .putExtra(SignInStandInActivity.EXTRA_REQUEST_EMAIL, options.emailRequested);
    }
}
