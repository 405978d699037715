// Stand-in for the sign-in service's account picker: with no UI it returns at once the device's
// first account of type "com.google" (RESULT_OK), or RESULT_CANCELED when there is none.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class SignInStandInActivity extends Activity {

    static final String EXTRA_REQUEST_EMAIL = "requestEmail";
    static final String EXTRA_ID = "id";
    static final String EXTRA_DISPLAY_NAME = "displayName";
    static final String EXTRA_EMAIL = "email";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Account[] accounts = AccountManager.get(this).getAccountsByType("com.google");
        if (accounts.length == 0) {
            setResult(RESULT_CANCELED);
        } else {
            // An account gives only its name, which is the email address: the id is a UUID made
            // from that name (the same on every sign-in), the display name is the part before the
            // '@', and there is no photo.
            String name = accounts[0].name;
            int at = name.indexOf('@');
            Intent data = new Intent()
                    .putExtra(EXTRA_ID, UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)).toString())
                    .putExtra(EXTRA_DISPLAY_NAME, at > 0 ? name.substring(0, at) : name);
            if (getIntent().getBooleanExtra(EXTRA_REQUEST_EMAIL, false)) {
                data.putExtra(EXTRA_EMAIL, name);
            }
            setResult(RESULT_OK, data);
        }
        finish();
    }
}
