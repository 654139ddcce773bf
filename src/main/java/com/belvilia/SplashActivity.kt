/*
 * Serves as the launch screen and records notification taps and app opens through MixPanelUtils.
 * When the intent carries a click action, it forwards to that target and closes at once. Otherwise
 * it schedules the quotes notification and sets the premium flag in the shared app preferences,
 * either from Utils.subscriptionExists or from a Play Billing subscription query. After one second
 * it opens RandomTemplateActivity for logged-in users or GoogleSingInActivity for everyone else.
 * The delayed hand-off does not wait for the billing query, so the premium flag can be written
 * after the next screen has started.
 */
package com.belvilia

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Base64
import android.util.Log
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.acknowledgePurchase
import com.belvilia.buyplan.Plan
import com.belvilia.google_singin.GoogleSingInActivity
import com.belvilia.notifications.MyNotification
import com.belvilia.utils.Keys
import com.belvilia.utils.MixPanelUtils
import com.belvilia.utils.Singleton
import com.belvilia.utils.Utils
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Calendar
import java.util.Date

class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The status bar is set up before super.onCreate, and only on Lollipop and later;
        // statusBarColor takes effect only while the window draws its own system bar backgrounds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = ContextCompat.getColor(this, R.color.white)
        }
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        setContentView(R.layout.activity_splash)

        // The comparison with true makes a null intent, where the safe call yields null, count as
        // not coming from a notification.
        if (intent?.getBooleanExtra(Keys.BUNDLE_FROM_NOTIFICATION, false) == true) {
            val jsonObject = JSONObject()
            jsonObject.put("Firebase Notification", "Clicked")
            MixPanelUtils.track(this, "Notification", jsonObject)
        }

        val clickAction = intent?.getStringExtra(Keys.BUNDLE_CLICK_ACTION)
        // Whichever branch runs, the activity finishes and returns right after it, so app_open
        // tracking, the billing check and the delayed routing are all skipped.
        if (clickAction != null) {
            // Only web links are opened, and only by an app that opens web links; a named screen
            // below is always one of this app's own, started with nothing from the caller.
            if (Uri.parse(clickAction).scheme?.lowercase() in listOf("http", "https")) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(clickAction)
                // BROWSABLE restricts the match to activities that accept links from a browser; if
                // no such app exists, the exception is swallowed and the splash still closes.
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    //ignore exception
                }
            } else if (clickAction == "festival") {
                val intent = Intent(
                    this,
                    MainActivity::class.java
                )
                intent.putExtra(Keys.PARAM_FESTIVAL_POPUP, true)
                startActivity(intent)
            } else {
                val intent = Intent()
                // The action is appended to the package name, so a value such as SettingsActivity
                // resolves to com.belvilia.SettingsActivity; an unknown name throws
                // ActivityNotFoundException, which is ignored.
                intent.setClassName(this, "$packageName." + clickAction)
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    //ignore exception
                }
            }
            finish()
            return
        }
        MyNotification.quotesNotification(this)
        MixPanelUtils.track(this, "app_open", null)

        // A subscription already known to Utils sets premium directly and skips Play Billing;
        // otherwise the stored flag stays unchanged until the asynchronous query overwrites it.
        if (Utils.subscriptionExists(this)) {
            Singleton.getAppPrefInstance(this).premium = true
        } else {
            setUpBillingHistory()
        }
        // Handler() uses this thread's looper, so the routing runs on the UI thread 1000 ms later,
        // and finish keeps the splash out of the back stack.
        Handler().postDelayed({
            if (Singleton.getAppPrefInstance(this).login) {

                startActivity(
                    Intent(
                        this,
                        RandomTemplateActivity::class.java
                    )
                )

            } else {
                startActivity(
                    Intent(
                        this,
                        GoogleSingInActivity::class.java
                    )
                )
            }
            finish()
        }, 1000)
    }

    /**
     * Fetches the current FCM registration token and prints it to standard output; a failed task
     * prints nothing.
     */
    fun printToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                return@OnCompleteListener
            }

            val token: String? = task.result

            val msg =  "Firebase token : $token"
            println(msg)

        })
    }

    /**
     * Hashes each signing certificate with SHA, Base64-encodes the digest, logs it and writes it
     * to the Realtime Database node hash key/key, so every signature overwrites the same node;
     * lookup and digest failures are ignored.
     */
    fun getHashKey() {
        try {
            val info: PackageInfo =
                packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
            for (signature in info.signatures) {
                val md = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())
                val key: String = String(Base64.encode(md.digest(), Base64.DEFAULT))
                Log.d("KeyHash:", key)

                val ref = FirebaseDatabase.getInstance().reference
                ref.child("hash key").child("key").setValue(key)
            }
        } catch (e: PackageManager.NameNotFoundException) {
        } catch (e: NoSuchAlgorithmException) {
        }
    }

    private fun setUpBillingHistory() {
        // Purchases made through this client are not handled here; the listener is set because the
        // BillingClient builder requires one.
        val purchasesUpdatedListener =
            PurchasesUpdatedListener { billingResult, purchases ->
            }

        val client = BillingClient.newBuilder(this)
            .setListener(purchasesUpdatedListener).enablePendingPurchases().build()

        // startConnection is asynchronous, and the query is sent only after setup reports OK; any
        // other setup result leaves the premium flag unchanged.
        client.startConnection(object : BillingClientStateListener {

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode ==  BillingClient.BillingResponseCode.OK) {
                    GlobalScope.launch {
                        // Only subscriptions are queried; every branch of the callback writes
                        // premium, so an error response or an empty list both end as false.
                        client.queryPurchasesAsync(BillingClient.SkuType.SUBS
                        ) { it, purchases ->
                            if (it.responseCode == BillingClient.BillingResponseCode.OK) {
                                if (purchases.size > 0) {
                                    // Purchases are checked in order, and the first one still
                                    // within its term wins: it stores premium, purchase time and
                                    // product id, acknowledges, and breaks. An expired purchase
                                    // sets false and the loop continues.
                                    for (i in purchases.indices) {

                                        val currentTime = System.currentTimeMillis()

                                        val purchaseTime =
                                            purchases[i].purchaseTime
                                        val date = Date(purchaseTime)


                                        val cal = Calendar.getInstance()
                                        cal.time = date
                                        val skus = purchases[i].skus

                                        var subscriptionPlan = ""
                                        // Expiry is the purchase time plus one year for the yearly
                                        // SKU or one month for the monthly SKU. Any other SKU adds
                                        // nothing, so its expiry equals its purchase time.
                                        // subscriptionPlan keeps the last SKU in the list.
                                        for (sku in skus) {
                                            subscriptionPlan = sku
                                            if (sku == Plan.SKU_YEARLY_PLAN) {
                                                cal.add(Calendar.YEAR, 1)
                                            } else if (sku == Plan.SKU_MONTHLY_PLAN) {
                                                cal.add(Calendar.MONTH, 1)
                                            }
                                        }
                                        // For example, a monthly purchase made 20 days ago expires
                                        // in about 10 days, so currentTime is smaller and premium
                                        // becomes true; one made 40 days ago sets premium to
                                        // false.
                                        if (currentTime < cal.timeInMillis) {
                                            Singleton.getAppPrefInstance(this@SplashActivity).premium =
                                                true
                                            Singleton.getAppPrefInstance(this@SplashActivity).purchaseTime =
                                                purchases[i].purchaseTime
                                            Singleton.getAppPrefInstance(this@SplashActivity).subscribeProductId =
                                                subscriptionPlan
                                            acknowledgePurchase(
                                                purchases[i].isAcknowledged,
                                                purchases[i].purchaseToken
                                            )
                                            break
                                        } else {
                                            Singleton.getAppPrefInstance(this@SplashActivity).premium =
                                                false
                                        }
                                    }
                                } else {
                                    Singleton.getAppPrefInstance(this@SplashActivity).premium = false
                                }
                            } else {
                                Singleton.getAppPrefInstance(this@SplashActivity).premium = false
                            }
                        }
                    }
                }
            }
            // Nothing reconnects here, so a dropped connection leaves the premium flag as it was
            // last written.
            override fun onBillingServiceDisconnected() {

            }

            // Declared on the listener object so it can reach client; it runs in its own IO
            // coroutine, where the suspending acknowledgePurchase extension returns a
            // BillingResult that is only logged.
            fun acknowledgePurchase(isAcknowledged: Boolean, purchaseToken: String) {

                CoroutineScope(Dispatchers.IO).launch {
                    // Only purchases not yet acknowledged are sent to Play
                    if (!isAcknowledged) {
                        val acknowledgePurchaseParams =
                            AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchaseToken)
                                .build()
                        val result =
                            client.acknowledgePurchase(
                                acknowledgePurchaseParams
                            )
                        Log.d(
                            "acknowledgePurchase : ",
                            "acknowledgePurchase: " + result.responseCode.toString() + " " + result.debugMessage
                        )
                        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                            Log.d("acknowledgePurchase : ", "acknowledgePurchase OK")
                        } else {
                            Log.d("acknowledgePurchase : ", "acknowledgePurchase fail")
                        }

                    }
                }
            }
        })
    }


}
