// Stand-in for Google Sign-In's GoogleSignInClient; see GoogleSignIn.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

public final class GoogleSignInClient {
    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    /** Opens the stand-in sign-in screen. */
    public Intent getSignInIntent() {
        return new Intent(context, GoogleSignInStandInActivity.class)
                .putExtra(GoogleSignInStandInActivity.EXTRA_SERVER_CLIENT_ID, options.serverClientId)
                .putExtra(GoogleSignInStandInActivity.EXTRA_REQUEST_EMAIL, options.requestEmail);
    }
}
