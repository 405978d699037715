// Stand-in for the sign-in entry point: makes the client and reads the result that
// SignInStandInActivity returns.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class GoogleSignIn {

    /** The sign-in service's status code for a sign-in that was cancelled. */
    private static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    /**
     * A completed task: successful with the account in the data, or failed with an ApiException
     * when there is none.
     */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        TaskCompletionSource<GoogleSignInAccount> source = new TaskCompletionSource<>();
        if (data == null || !data.hasExtra(SignInStandInActivity.EXTRA_ID)) {
            source.setException(new ApiException(new Status(SIGN_IN_CANCELLED, "No account was chosen")));
        } else {
            // A device account has no photo.
            source.setResult(new GoogleSignInAccount(
                    data.getStringExtra(SignInStandInActivity.EXTRA_ID),
                    data.getStringExtra(SignInStandInActivity.EXTRA_DISPLAY_NAME),
                    data.getStringExtra(SignInStandInActivity.EXTRA_EMAIL),
                    null));
        }
        return source.getTask();
    }
}
