// Stands in for Firebase Auth (com.google.firebase.auth, a service that can't run here): signing
// in with a Google credential succeeds when the credential carries a token, and the signed-in
// credential is kept in this process until signOut.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseAuth private constructor() {

    private var signedIn: AuthCredential? = null

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        if (credential.idToken == null && credential.accessToken == null) {
            return Tasks.forException(IllegalArgumentException("credential has no token"))
        }
        signedIn = credential
        return Tasks.forResult(AuthResult(credential))
    }

    fun signOut() {
        signedIn = null
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance() = instance
    }
}

/** The credential built from a Google sign-in. */
open class AuthCredential internal constructor(val idToken: String?, val accessToken: String?)

/** What a successful sign-in answers. */
class AuthResult internal constructor(val credential: AuthCredential)

object GoogleAuthProvider {
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?) = AuthCredential(idToken, accessToken)
}
