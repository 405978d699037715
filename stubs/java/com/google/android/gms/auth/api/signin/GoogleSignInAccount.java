// Stand-in for the signed-in account, with the names the login screen calls: q2 = display name,
// O2 = id, F2 = email.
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
    public String q2() {
        return displayName;
    }

    /** The account id. */
    public String O2() {
        return id;
    }

    /** The email, or null when the options did not ask for it. */
    public String F2() {
        return email;
    }

    /** The photo, or null when the account has none. */
    public Uri getPhotoUrl() {
        return photoUrl;
    }
}
