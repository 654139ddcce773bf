// Stand-in for Google Sign-In's GoogleSignInAccount: the account typed on the stand-in screen.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

public final class GoogleSignInAccount {
    private final String email;
    private final String displayName;
    private final String idToken;

    GoogleSignInAccount(String email, String displayName, String idToken) {
        this.email = email;
        this.displayName = displayName;
        this.idToken = idToken;
    }

    /** Null unless the options asked for the email. */
    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    /** The stand-in screen takes no photo, so always null. */
    public Uri getPhotoUrl() {
        return null;
    }

    /** Null unless the options asked for an ID token; see GoogleSignInStandInActivity. */
    public String getIdToken() {
        return idToken;
    }
}
