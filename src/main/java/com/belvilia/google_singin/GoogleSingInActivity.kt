/*
 * Signs the user in with a Google account and stores the account's profile in app preferences.
 * onCreate builds the Google sign-in client, and the button click launches the Google sign-in
 * screen with RC_SIGN_IN. onActivityResult reads the chosen account and passes its ID token to
 * Firebase. It saves email, name, photo and login state, then sets premium if a subscription
 * exists. On success it opens RandomTemplateActivity and closes this screen; on an ApiException it
 * shows a failure toast. The progress bar is shown on click and hidden when the result arrives.
 */
package com.belvilia.google_singin

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.belvilia.R
import com.belvilia.RandomTemplateActivity
import com.belvilia.utils.MixPanelUtils
import com.belvilia.utils.Singleton
import com.belvilia.utils.Utils
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import org.json.JSONObject

class GoogleSingInActivity : AppCompatActivity()  {
    var mGoogleSignInClient: GoogleSignInClient? = null
    val RC_SIGN_IN = 1;

    override fun onCreate(savedInstanceState: Bundle?) {
        // statusBarColor needs API 21, so the colour is only set on Lollipop and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = ContextCompat.getColor(this, R.color.white)
        }
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()

        setContentView(R.layout.activity_google_sing_in)
        // Without LinkMovementMethod, links in the agreement text would show but not respond to
        // taps.
        findViewById<AppCompatTextView>(R.id.tvAgree).movementMethod = LinkMovementMethod.getInstance()
        initGoogleApiClient()
        findViewById<AppCompatTextView>(R.id.sign_in_button).setOnClickListener {
            // The spinner stays visible until onActivityResult receives the RC_SIGN_IN result and
            // hides it.
            showProgressBar()
            signIn()
        }
    }

    private fun initGoogleApiClient() {
        // Requesting the ID token with the web client ID lets account.idToken be filled, which the
        // Firebase credential below needs.
        val googleSignInOptions: GoogleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
        mGoogleSignInClient = GoogleSignIn.getClient(this, googleSignInOptions)
    }

    private fun signIn() {
        MixPanelUtils.track(this, "google_sign_clicked", null)
        // The `!!` relies on initGoogleApiClient having run in onCreate, before the button can be
        // clicked.
        val signInIntent = mGoogleSignInClient!!.signInIntent
        startActivityForResult(signInIntent, RC_SIGN_IN)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_SIGN_IN) {
            // Hidden before the result is checked, so the spinner goes away on both success and
            // failure.
            hideProgressBar()
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // Google Sign In was successful, authenticate with Firebase
                val account = task.getResult(ApiException::class.java)
                if (account != null) {
                    try {
                        val credential = GoogleAuthProvider.getCredential(account.idToken, null)
                        // The Firebase call is asynchronous: the preference writes and navigation
                        // below run without waiting for it. A successful Firebase sign-in is
                        // signed out again at once.
                        FirebaseAuth.getInstance().signInWithCredential(credential)
                            .addOnCompleteListener { task1 ->
                                if (task1.isSuccessful) {
                                    FirebaseAuth.getInstance().signOut()
                                }
                            }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    val email = account.email
                    val name = account.displayName
                    val photoUri = account.photoUrl
                    // Login state is kept in app preferences. The same email goes into both email
                    // and profileEmail.
                    Singleton.getAppPrefInstance(this).email = email
                    Singleton.getAppPrefInstance(this).profileEmail = email
                    Singleton.getAppPrefInstance(this).name = name
                    // photoUrl may be null, and then no photo is stored.
                    Singleton.getAppPrefInstance(this).photoUri = photoUri?.toString()
                    Singleton.getAppPrefInstance(this).isLogin = true
                    Toast.makeText(this, getString(R.string.sign_in_sucessful), Toast.LENGTH_SHORT)
                        .show()
                    MixPanelUtils.track(
                        this,
                        "google_sign_suceess",
                        JSONObject().put("email", email)
                    )
                    // Premium is only set to true here, never cleared, so an earlier true value is
                    // kept.
                    if (Utils.subscriptionExists(this)) {
                        Singleton.getAppPrefInstance(this).isPremium = true
                    }
                    Utils.sendDataToFirebase(this)
                    startActivity(Intent(this, RandomTemplateActivity::class.java))
                    // Finishing removes this screen from the back stack, so Back does not return
                    // to sign-in.
                    finish()
                }
            } catch (e: ApiException) {
                e.printStackTrace()
                Toast.makeText(
                    this,
                    getString(R.string.google_sing_in_failed),
                    Toast.LENGTH_SHORT
                ).show()
                MixPanelUtils.track(this, "google_sign_failure", null)
            }
        }
    }

    fun showProgressBar() {
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
    }

    fun hideProgressBar() {
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
    }
}
