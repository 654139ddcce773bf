// Stand-in for Google Sign-In's GoogleSignInAccount: the account typed on the stand-in screen.
// Its getters are @Nullable as in the real library, so Kotlin callers see them as nullable.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

import androidx.annotation.Nullable;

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
    @Nullable
    public String getEmail() {
        return email;
    }

    @Nullable
    public String getDisplayName() {
        return displayName;
    }

    /** The stand-in screen takes no photo, so always null. */
    @Nullable
    public Uri getPhotoUrl() {
        return null;
    }

    /** Null unless the options asked for an ID token; see GoogleSignInStandInActivity. */
    @Nullable
    public String getIdToken() {
        return idToken;
    }
}
