/*
 * Runs the premium subscription screen on Google Play Billing: onCreate connects a BillingClient,
 * and only after setup succeeds does it check existing purchases and load the monthly and yearly
 * product details. The two SkuDetails fields filled by querySkuDetails control the price labels,
 * the plan buttons and the pay button. A purchase started by launchPurchase returns through
 * onPurchasesUpdated into handlePurchase, which acknowledges it on an IO coroutine, writes premium
 * state to the app preferences, sends analytics and closes the screen. An existing subscription
 * counts as active while now is before its purchase time plus one month or one year.
 */
package com.belvilia.buyplan

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.android.billingclient.api.acknowledgePurchase
import com.belvilia.BaseActivity
import com.belvilia.R
import com.belvilia.utils.MixPanelUtils
import com.belvilia.utils.Singleton
import com.belvilia.utils.Utils

import java.util.Calendar
import java.util.Currency
import java.util.Date

import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

class BuyPremiumPlanActivity : BaseActivity(),      PurchasesUpdatedListener,
    PurchaseHistoryResponseListener {
    /**
     * Built and connected in onCreate; every billing call goes through it with a safe call, so
     * none of them run before onCreate has assigned it.
     */
    var billingClient: BillingClient? = null
    /**
     * Stays null until querySkuDetails gets a result containing Plan.SKU_MONTHLY_PLAN; while it is
     * null, the monthly button does not restyle the screen and the pay button does nothing for the
     * monthly plan.
     */
    var skuDetailsMonthly: SkuDetails? = null
    var skuDetailsYearly: SkuDetails? = null
    val TAG: String = "BuyPremiumPlanActivity"
    /**
     * Starts true, so the pay button buys the monthly plan unless the yearly button has been
     * tapped.
     */
    private var isMonthlyClicked: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_buy_premium_plan)
        // enablePendingPurchases lets the client report purchases that are not yet complete; those
        // arrive in a PENDING state and are skipped by handlePurchase and purchaseQuery.
        billingClient = BillingClient.newBuilder(this)
            .setListener(this)
            .enablePendingPurchases()
            .build()
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // When Utils.subscriptionExists is true, the store is not queried. The card
                    // shows the yearly plan as auto-renewing, with an expiry one calendar year
                    // after a fixed timestamp that is in seconds and is turned into milliseconds
                    // here.
                    if (Utils.subscriptionExists(this@BuyPremiumPlanActivity)) {
                        val calendar = Calendar.getInstance()
                        calendar.timeInMillis = 1670151678 * 1000L
                        calendar.add(Calendar.YEAR, 1)

                        setYourSubscription(
                            Plan.SKU_YEARLY_PLAN,
                            calendar.timeInMillis,
                            true
                        )
                    } else {
                        purchaseQuery()
                    }
                    // Runs in both branches, so prices load even when a subscription is already
                    // shown.
                    querySkuDetails()
                } else {
                    // Both setup failure and a later disconnect lead only to the error text; the
                    // code does not reconnect.
                    runOnUiThread {
                        hideSubscriptionView()
                    }
                }
            }

            override fun onBillingServiceDisconnected() {
                runOnUiThread {
                    hideSubscriptionView()
                }
            }

        })


        findViewById<AppCompatImageView>(R.id.imgViewBack).setOnClickListener {
            finish()
        }

        // The choice is stored even before the details load, so the pay button uses it later; the
        // card styling changes only when that plan's details are present.
        findViewById<LinearLayout>(R.id.btnMonthlyPlan).setOnClickListener {
            MixPanelUtils.track(this, "monthly_plan_selected", null)
            isMonthlyClicked = true
            if (skuDetailsMonthly != null) {
                setUpBackGroundUi()
            }
        }
        findViewById<LinearLayout>(R.id.btnYearlyPlan).setOnClickListener {
            MixPanelUtils.track(this, "yearly_plan_selected", null)
            isMonthlyClicked = false
            if (skuDetailsYearly != null) {
                setUpBackGroundUi()
            }
        }
        findViewById<AppCompatTextView>(R.id.btnPayNow).setOnClickListener {
            MixPanelUtils.track(
                this,
                "subscribe_button_clicked",
                null
            )
            // If the chosen plan's SkuDetails is still null, the tap is tracked but no billing
            // flow starts.
            if (isMonthlyClicked) {
                skuDetailsMonthly?.let { it1 -> launchPurchase(it1) }
            } else {
                skuDetailsYearly?.let { it1 -> launchPurchase(it1) }
            }
        }

        // Both this link and the cancel link below open the same Play Store subscriptions page.
        findViewById<AppCompatTextView>(R.id.tvSubscriptionCancelHold).setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/account/subscriptions")
                )
            )
        }

        findViewById<AppCompatTextView>(R.id.tvCancelSubscription).setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/account/subscriptions")
                )
            )
        }
    }

    /**
     * Rebuilds premium state from the store. Each SUBS purchase in the PURCHASED state is checked
     * SKU by SKU against the expiry that setUpSubscriptionUI computes, and a purchase is
     * acknowledged only when that check passes. An empty list or a non-OK result clears premium.
     * If the list has entries but none is PURCHASED, premium is left unchanged.
     */
    fun purchaseQuery() {
        billingClient?.queryPurchasesAsync(BillingClient.SkuType.SUBS) { billingResult, purchaseList ->

            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                if (purchaseList.size > 0) {
                    for (i in purchaseList.indices) {
                        // Pending and other unfinished purchases are skipped and do not grant
                        // premium.
                        if (purchaseList[i].purchaseState != Purchase.PurchaseState.PURCHASED) {
                            continue
                        }
                        for (sku in purchaseList[i].skus) {
                            val isVerified = setUpSubscriptionUI(
                                sku,
                                purchaseList[i].purchaseTime,
                                purchaseList[i].isAutoRenewing
                            )
                            if (isVerified) {
                                val isAcknowledge = purchaseList[i].isAcknowledged
                                val purchaseToken = purchaseList[i].purchaseToken
                                acknowledgePurchase(isAcknowledge, purchaseToken)
                            }
                        }
                    }
                } else {
                    Singleton.getAppPrefInstance(this).setPremium(false)
                }
            } else {
                Singleton.getAppPrefInstance(this).setPremium(false)
            }
        }
    }

    /**
     * Requests details for both subscription SKUs in one call. The fields are filled by matching
     * SKU strings, so the order of the result does not matter. A SKU missing from the result
     * leaves its field null.
     */
    fun querySkuDetails() {
        val skuList = ArrayList<String>()
        skuList.add(Plan.SKU_MONTHLY_PLAN)
        skuList.add(Plan.SKU_YEARLY_PLAN)
        val params = SkuDetailsParams.newBuilder()
        params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS)
        billingClient?.querySkuDetailsAsync(
            params.build(),
            object : SkuDetailsResponseListener {
                override fun onSkuDetailsResponse(
                    billingResult: BillingResult,
                    skuDetails: MutableList<SkuDetails>?
                ) {
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        // A null or empty list counts as a load failure, just like a non-OK
                        // response.
                        if (skuDetails != null && skuDetails.size > 0) {
                            MixPanelUtils.track(
                                this@BuyPremiumPlanActivity,
                                "premium_plan_load_success",
                                null
                            )
                            for (i in skuDetails.indices) {
                                if (skuDetails[i].sku.equals(Plan.SKU_MONTHLY_PLAN)) {
                                    skuDetailsMonthly = skuDetails[i]
                                }
                                if (skuDetails[i].sku.equals(Plan.SKU_YEARLY_PLAN)) {
                                    skuDetailsYearly = skuDetails[i]
                                }
                            }
                            // The progress bar is replaced by the plan view, and prices are filled
                            // in, only after the fields have been assigned.
                            runOnUiThread {
                                findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
                                findViewById<LinearLayout>(R.id.linearSubscriptionView).visibility =
                                    View.VISIBLE
                                setPrice()
                            }
                        } else {
                            runOnUiThread {
                                hideSubscriptionView()
                            }
                        }
                    } else {
                        runOnUiThread {
                            hideSubscriptionView()
                        }
                    }
                }
            })
    }

    /**
     * Shows the error text and tracks a load-failure event each time it is called: on setup
     * failure, on disconnect, and on an empty or failed SKU query.
     */
    fun hideSubscriptionView() {
        findViewById<AppCompatTextView>(R.id.tvError).visibility = View.VISIBLE
        MixPanelUtils.track(
            this@BuyPremiumPlanActivity,
            "premium_plan_load_failure",
            null
        )
    }

    /**
     * Expects both SKU details to be loaded. The currency symbol comes from the monthly product
     * and is used for both plans. Micros are divided as Long, so the fraction is dropped:
     * 5,990,000 micros becomes 5. With a monthly price of 5 and a yearly price of 50, the yearly
     * per-month figure is 50/12 ≈ 4.17, formatted by Singleton's number format, and the saving is
     * (5*12/50*100)-100 = 20, shown as "SAVE 20%".
     */
    fun setPrice() {
        val symbol = getCurrencySymbol(skuDetailsMonthly!!.priceCurrencyCode)

        findViewById<AppCompatTextView>(R.id.tvMonthlyAmt).text = skuDetailsMonthly!!.price

        val monthlyAmount: Long = (skuDetailsMonthly!!.priceAmountMicros / 1000000)
        findViewById<AppCompatTextView>(R.id.tvPerMonth).text =
            symbol + Singleton.getNumberFormat().format(monthlyAmount) + "/month"
        // This initial text uses a different wording from the one setUpBackGroundUi writes after a
        // plan is tapped.
        findViewById<AppCompatTextView>(R.id.tvAutoRenewalPrice).text =
            "Auto-Renewal price - " + skuDetailsMonthly!!.price + "/month"
        findViewById<AppCompatTextView>(R.id.tvYearlyAmt).text = skuDetailsYearly!!.price

        val yearlyAmount: Long = (skuDetailsYearly!!.priceAmountMicros / 1000000)
        findViewById<AppCompatTextView>(R.id.tvPerMonthYearlyPlan).text =
            symbol + Singleton.getNumberFormat().format((yearlyAmount / 12.toDouble())) + "/month"

        val percentage = (((monthlyAmount * 12 / yearlyAmount.toDouble()) * 100) - 100).roundToInt()
        findViewById<AppCompatTextView>(R.id.savePercentage).text = "SAVE $percentage%"
    }

    /**
     * Currency.getInstance throws for a null or unknown ISO code. The symbol depends on the
     * default locale, so "USD" can show as "$" or "US$".
     */
    fun getCurrencySymbol(currencyCode: String?): String {
        val currency = Currency.getInstance(currencyCode)
        return currency.symbol
    }

    /**
     * The purchase outcome is not read here; it arrives asynchronously in onPurchasesUpdated.
     */
    fun launchPurchase(skuDetails: SkuDetails) {
        val flowParams = BillingFlowParams.newBuilder()
            .setSkuDetails(skuDetails)
            .build()

        val responseCode: BillingResult? =
            billingClient?.launchBillingFlow(this, flowParams)
        responseCode?.responseCode
    }

    /**
     * Runs the suspending acknowledgePurchase extension on Dispatchers.IO so the UI thread is not
     * blocked. It does nothing if the purchase is already acknowledged, and the result is only
     * logged, so a failure does not change premium state.
     */
    private fun acknowledgePurchase(isAcknowledge: Boolean, purchaseToken: String) {
        CoroutineScope(Dispatchers.IO).launch {
            if (!isAcknowledge) {
                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchaseToken)

                val ackPurchaseResult: BillingResult? = billingClient?.acknowledgePurchase(
                    acknowledgePurchaseParams.build()
                )
                Log.d(TAG, "acknowledgePurchase: ${ackPurchaseResult?.responseCode} ${ackPurchaseResult?.debugMessage}")
                if (ackPurchaseResult?.responseCode == BillingClient.BillingResponseCode.OK) {
                    Log.d(TAG, "acknowledgePurchase OK")
                } else {
                    Log.d(TAG, "acknowledgePurchase fail")
                }
            }
        }
    }

    /**
     * Only PURCHASED purchases are processed. Premium is granted right away, without the expiry
     * check that purchaseQuery applies.
     */
    fun handlePurchase(purchase: Purchase) {
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
            return
        }
        val isAcknowledge = purchase.isAcknowledged
        val purchaseToken = purchase.purchaseToken
        acknowledgePurchase(isAcknowledge, purchaseToken)

        Singleton.getAppPrefInstance(this).setPremium(true)
        Singleton.getAppPrefInstance(this).setPurchaseTime(purchase.purchaseTime)
        var tempSku = ""
        // With several SKUs, each is written in turn, so both the stored product id and tempSku
        // end up as the last SKU.
        for (sku in purchase.skus) {
            tempSku = sku
            Singleton.getAppPrefInstance(this).setSubscribeProductId(sku)
        }

        val subscriptionMap = JSONObject()
        subscriptionMap.put("subscription_order_id", purchase.orderId)
        subscriptionMap.put("subscription_product_id", tempSku)
        subscriptionMap.put("subscription_purchase_time", purchase.purchaseTime)
        subscriptionMap.put("subscription_purchase_token", purchase.purchaseToken)
        subscriptionMap.put("subscription_auto_renewing", purchase.isAutoRenewing)
        MixPanelUtils.track(this@BuyPremiumPlanActivity, "subscription_success", subscriptionMap)
        MixPanelUtils.setUserProfile(
            this@BuyPremiumPlanActivity,
            "subscription_order_id",
            purchase.orderId.orEmpty()
        )
        MixPanelUtils.setUserProfile(
            this@BuyPremiumPlanActivity,
            "subscription_product_id",
            tempSku
        )
        MixPanelUtils.setUserProfile(
            this@BuyPremiumPlanActivity,
            "subscription_purchase_time",
            purchase.purchaseTime
        )
        MixPanelUtils.setUserProfile(
            this@BuyPremiumPlanActivity,
            "subscription_purchase_token",
            purchase.purchaseToken
        )
        MixPanelUtils.setUserProfile(
            this@BuyPremiumPlanActivity,
            "subscription_auto_renewing",
            purchase.isAutoRenewing
        )
        MixPanelUtils.setUserProfile(
            this@BuyPremiumPlanActivity,
            "subscription_purchase_state",
            purchase.purchaseState
        )

        // A confirmation, and with it finish(), appears only for the two known SKUs; any other SKU
        // leaves the screen open.
        runOnUiThread {
            if (tempSku == Plan.SKU_YEARLY_PLAN) {
                purchaseSuccessMessage("Yearly subscription purchase successfully.")
            } else if (tempSku == Plan.SKU_MONTHLY_PLAN) {
                purchaseSuccessMessage("Monthly subscription purchase successfully.")
            }
        }
    }

    /**
     * A finishing activity cannot host a dialog, so a Toast on the application context is used
     * instead. Otherwise a dialog that cannot be dismissed by tapping outside closes the screen
     * only when OK is pressed.
     */
    fun purchaseSuccessMessage(message: String) {
        if (isFinishing) {
            Toast.makeText(applicationContext, message, Toast.LENGTH_LONG).show()
            finish()
        } else {
            AlertDialog.Builder(this).setMessage(message).setCancelable(false)
                .setPositiveButton("Ok") { dialogInterface, i ->
                    dialogInterface.dismiss()
                    finish()
                }.create().show()
        }
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        // An OK response with a null list does not match here and falls through to the final
        // subscription_error branch.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                handlePurchase(purchase)
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            MixPanelUtils.track(
                this@BuyPremiumPlanActivity,
                "subscription_cancelled_by_user",
                null
            )
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            MixPanelUtils.track(
                this@BuyPremiumPlanActivity,
                "subscription_already_owned",
                null
            )
        } else {
            MixPanelUtils.track(this@BuyPremiumPlanActivity, "subscription_error", null)
        }
    }

    /**
     * Expiry is the purchase time plus one year or one month. Calendar clamps the month end, so a
     * monthly purchase on 31 January expires on the last day of February. Any other SKU gets no
     * addition, so its expiry equals its purchase time, which is already past, and premium is
     * cleared. While active, it stores premium state, purchase time and product id, and fills the
     * subscription card.
     */
    private fun setUpSubscriptionUI(
        sku: String,
        purchaseTime: Long,
        autoRenewing: Boolean
    ): Boolean {
        var isPurchased = false
        val currentTime = System.currentTimeMillis()
        val date = Date(purchaseTime)
        val calendar = Calendar.getInstance()
        calendar.time = date

        if (sku == Plan.SKU_YEARLY_PLAN) {
            calendar.add(Calendar.YEAR, 1) // for yearly plan
        } else if (sku == Plan.SKU_MONTHLY_PLAN) {
            calendar.add(Calendar.MONTH, 1) // for monthly plan
        }

        if (currentTime < calendar.timeInMillis) {
            Singleton.getAppPrefInstance(this).setPremium(true)
            Singleton.getAppPrefInstance(this).setPurchaseTime(purchaseTime)
            isPurchased = true
            Singleton.getAppPrefInstance(this).setSubscribeProductId(sku)
            setYourSubscription(
                sku,
                calendar.timeInMillis,
                autoRenewing
            )
        } else {
            Singleton.getAppPrefInstance(this).setPremium(false)
        }
        return isPurchased
    }

    /**
     * Swaps the two button backgrounds and the white and black text colours so the selected plan
     * is highlighted. It also rewrites the auto-renewal line, with "/month" for the monthly plan
     * and "/year" for the yearly plan.
     */
    private fun setUpBackGroundUi() {
        if (isMonthlyClicked) {
            findViewById<AppCompatTextView>(R.id.tvAutoRenewalPrice).text =
                "Auto-Renewal Price : " + skuDetailsMonthly!!.price + "/month"
            findViewById<LinearLayout>(R.id.btnMonthlyPlan).setBackgroundResource(R.drawable.bg_subscription_btn)
            findViewById<LinearLayout>(R.id.btnYearlyPlan).setBackgroundResource(R.drawable.bg_subscription_btn2)
            findViewById<AppCompatTextView>(R.id.tvOneMonthLabel).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.white
                )
            )
            findViewById<AppCompatTextView>(R.id.tvMonthlyAmt).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.white
                )
            )
            findViewById<AppCompatTextView>(R.id.tvPerMonth).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.white
                )
            )
            findViewById<AppCompatTextView>(R.id.tvOneYearLabel).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.black
                )
            )
            findViewById<AppCompatTextView>(R.id.tvYearlyAmt).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.black
                )
            )
            findViewById<AppCompatTextView>(R.id.tvPerMonthYearlyPlan).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.black
                )
            )
        } else {
            findViewById<AppCompatTextView>(R.id.tvAutoRenewalPrice).text =
                "Auto-Renewal Price : " + skuDetailsYearly!!.price + "/year"
            findViewById<LinearLayout>(R.id.btnMonthlyPlan).setBackgroundResource(R.drawable.bg_subscription_btn2)
            findViewById<LinearLayout>(R.id.btnYearlyPlan).setBackgroundResource(R.drawable.bg_subscription_btn)

            findViewById<AppCompatTextView>(R.id.tvOneMonthLabel).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.black
                )
            )
            findViewById<AppCompatTextView>(R.id.tvMonthlyAmt).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.black
                )
            )
            findViewById<AppCompatTextView>(R.id.tvPerMonth).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.black
                )
            )
            findViewById<AppCompatTextView>(R.id.tvOneYearLabel).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.white
                )
            )
            findViewById<AppCompatTextView>(R.id.tvYearlyAmt).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.white
                )
            )
            findViewById<AppCompatTextView>(R.id.tvPerMonthYearlyPlan).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.white
                )
            )
        }
    }

    /**
     * The card and the cancel-or-hold link are only ever made visible here, never hidden again, so
     * a later call with autoRenewing true still leaves the link showing.
     */
    private fun setYourSubscription(sku: String, expiryTime: Long, autoRenewing: Boolean) {
        findViewById<CardView>(R.id.cardYourSubscription).visibility = View.VISIBLE
        if (sku == Plan.SKU_YEARLY_PLAN) {
            findViewById<AppCompatTextView>(R.id.tvCurrentPlan).text = "Current Plan : Yearly"
        } else {
            findViewById<AppCompatTextView>(R.id.tvCurrentPlan).text = "Current Plan : Monthly"
        }
        findViewById<AppCompatTextView>(R.id.tvExpireOn).text =
            "Expire On    : " +
                    Utils.getNormalDateFromUnixEpochTimeStamp(expiryTime)
        if (!autoRenewing) {
            findViewById<AppCompatTextView>(R.id.tvSubscriptionCancelHold).visibility =
                View.VISIBLE
        }
    }

    /**
     * Purchase state on this screen comes from purchaseQuery and onPurchasesUpdated; this callback
     * does nothing with history records.
     */
    override fun onPurchaseHistoryResponse(
        billingResult: BillingResult,
        purchasesList: MutableList<PurchaseHistoryRecord>?
    ) {
    }
}
