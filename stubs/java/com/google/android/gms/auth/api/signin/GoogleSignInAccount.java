// Stand-in for the signed-in account.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

public class GoogleSignInAccount {

    private final String id;
    private final String displayName;
    private final String email;
    private final Uri photoUrl;

    GoogleSignInAccount(String id, String displayName, String email, Uri photoUrl) {
        this.id = id;
        this.displayName = displayName;
        this.email = email;
        this.photoUrl = photoUrl;
    }

    /** The display name. */
    public String getDisplayName() {
        return displayName;
    }

    /** The account id. */
    public String getId() {
        return id;
    }

    /** The email, or null when the options did not ask for it. */
    public String getEmail() {
        return email;
    }

    /** The photo, or null when the account has none. */
    public Uri getPhotoUrl() {
        return photoUrl;
    }
}
