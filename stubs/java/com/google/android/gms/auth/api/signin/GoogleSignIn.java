// Stand-in for Google Sign-In's GoogleSignIn (play-services-auth), for this app's GoogleSingInActivity.
// No Google account service here: the sign-in intent opens GoogleSignInStandInActivity, where the
// person types an email and a name; backing out gives a failed task (ApiException, 12501 cancelled).
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    /** The status code Google Sign-In gives when the person backs out. */
    private static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignIn() {}

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || !data.hasExtra(GoogleSignInStandInActivity.EXTRA_NAME)) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED, "Sign-in cancelled")));
        }
        return Tasks.forResult(new GoogleSignInAccount(
                data.getStringExtra(GoogleSignInStandInActivity.EXTRA_EMAIL),
                data.getStringExtra(GoogleSignInStandInActivity.EXTRA_NAME),
                data.getStringExtra(GoogleSignInStandInActivity.EXTRA_ID_TOKEN)));
    }
}
