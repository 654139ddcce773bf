/*
 * Exercises the premium purchase screen against BillingClient's test hooks and the app preferences
 * reached through Singleton. Every test builds the activity with Robolectric and idles the main
 * looper, so billing callbacks have run before views are read; tap() idles after each click for
 * the same reason. Held purchases and a paying flow are set on BillingClient before open(), and
 * tearDown resets them so one test's purchases never reach the next. The checks cover price
 * formatting, plan selection, the unpaid and paid pay-now paths, and the expiry of held plans.
 */
package com.belvilia.buyplan

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.belvilia.R
import com.belvilia.utils.Singleton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

/** The premium screen through the billing stand-in, and its price and expiry rules. */
@RunWith(RobolectricTestRunner::class)
class BuyPremiumPlanTest {
    /**
     * A getter, so each use fetches the preferences from Singleton again.
     */
    private val pref get() = Singleton.getAppPrefInstance(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() = BillingClient.resetTestState()

    private fun open(): BuyPremiumPlanActivity {
        val activity = Robolectric.buildActivity(BuyPremiumPlanActivity::class.java).setup().get()
        idle()
        return activity
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun BuyPremiumPlanActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun BuyPremiumPlanActivity.tap(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    @Test
    fun plansShowPricesPerMonthFiguresAndSaving() {
        val a = open()
        assertEquals(View.GONE, a.findViewById<View>(R.id.progress).visibility)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.linearSubscriptionView).visibility)
        assertEquals(View.GONE, a.findViewById<View>(R.id.tvError).visibility)
        // Catalogue: 149 INR a month, 1199 INR a year.
        assertEquals("₹149.00", a.text(R.id.tvMonthlyAmt))
        assertEquals("₹149/month", a.text(R.id.tvPerMonth))
        assertEquals("₹1,199.00", a.text(R.id.tvYearlyAmt))
        // The yearly per-month figure is 1199 / 12 = 99.9166…, shown to two places as 99.92; the
        // monthly figure is shown without decimals.
        assertEquals("₹99.92/month", a.text(R.id.tvPerMonthYearlyPlan))
        assertEquals("SAVE 49%", a.text(R.id.savePercentage)) // 1788 / 1199 = 149.1 %
        // With the monthly plan selected by default the label reads "price - "; after a plan tap
        // it reads "Price : ", and the test pins both forms.
        assertEquals("Auto-Renewal price - ₹149.00/month", a.text(R.id.tvAutoRenewalPrice))
        // No purchase held: no current plan.
        assertEquals(View.GONE, a.findViewById<View>(R.id.cardYourSubscription).visibility)
        assertFalse(pref.isPremium())
    }

    @Test
    fun switchingPlansChangesSelectionAndUnpaidPayTapStaysFree() {
        val a = open()
        val white = a.getColor(R.color.white)
        val black = a.getColor(R.color.black)
        // The selected plan's amount turns white and the other plan's turns black.
        a.tap(R.id.btnYearlyPlan)
        assertEquals("Auto-Renewal Price : ₹1,199.00/year", a.text(R.id.tvAutoRenewalPrice))
        assertEquals(white, a.findViewById<TextView>(R.id.tvYearlyAmt).currentTextColor)
        assertEquals(black, a.findViewById<TextView>(R.id.tvMonthlyAmt).currentTextColor)
        a.tap(R.id.btnMonthlyPlan)
        assertEquals("Auto-Renewal Price : ₹149.00/month", a.text(R.id.tvAutoRenewalPrice))
        assertEquals(white, a.findViewById<TextView>(R.id.tvMonthlyAmt).currentTextColor)
        assertEquals(black, a.findViewById<TextView>(R.id.tvYearlyAmt).currentTextColor)

        // Without setTestFlowPays the purchase fails: a toast starting "Billing unavailable"
        // appears, nothing is stored, no dialog opens and the screen stays open.
        a.tap(R.id.btnPayNow)
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Billing unavailable"))
        assertFalse(pref.isPremium())
        assertEquals("", pref.getSubscribeProductId())
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog())
        assertFalse(a.isFinishing)
    }

    @Test
    fun paidFlowStoresPurchaseAndConfirms() {
        // Makes the billing flow complete as paid, so tapping pay stores a purchase.
        BillingClient.setTestFlowPays(true)
        val a = open()
        // Taken before the purchase, so the stored purchase time must be at least this.
        val before = System.currentTimeMillis()
        a.tap(R.id.btnYearlyPlan)
        a.tap(R.id.btnPayNow)
        assertTrue(pref.isPremium())
        assertEquals(Plan.SKU_YEARLY_PLAN, pref.getSubscribeProductId())
        assertTrue(pref.getPurchaseTime() >= before)
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals("Yearly subscription purchase successfully.", shadowOf(dialog).message.toString())
        // Confirming the success dialog is what closes the screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(a.isFinishing)
    }

    @Test
    fun heldPurchaseShowsPlanAndExpiryAndExpiredOneIsNotPremium() {
        // expiry() adds one month or one year to the purchase time and formats it as dd MMM yyyy
        // in the default locale, matching the screen's date text.
        val day = TimeUnit.DAYS.toMillis(1)
        val format = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
        fun expiry(time: Long, field: Int) =
            format.format(Calendar.getInstance().apply { timeInMillis = time; add(field, 1) }.time)

        // Monthly, bought 10 days ago, renewal switched off: current until a month after purchase.
        val monthlyTime = System.currentTimeMillis() - 10 * day
        // The last argument turns auto-renewal off, which is why the cancel notice is shown; the
        // returned purchase is kept to watch its acknowledgement.
        val monthly = BillingClient.addTestPurchase(Plan.SKU_MONTHLY_PLAN, monthlyTime, false)
        var a = open()
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.cardYourSubscription).visibility)
        assertEquals("Current Plan : Monthly", a.text(R.id.tvCurrentPlan))
        assertEquals("Expire On    : " + expiry(monthlyTime, Calendar.MONTH), a.text(R.id.tvExpireOn))
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.tvSubscriptionCancelHold).visibility)
        assertTrue(pref.isPremium())
        assertEquals(Plan.SKU_MONTHLY_PLAN, pref.getSubscribeProductId())
        assertEquals(monthlyTime, pref.getPurchaseTime())
        val until = System.currentTimeMillis() + 5000
        // Acknowledgement completes off the main thread, so the test polls for up to 5 s instead
        // of idling the looper.
        while (!monthly.isAcknowledged && System.currentTimeMillis() < until) Thread.sleep(20)
        assertTrue(monthly.isAcknowledged)

        // Yearly, bought 200 days ago and renewing: a year after purchase, no cancel notice.
        BillingClient.resetTestState()
        val yearlyTime = System.currentTimeMillis() - 200 * day
        BillingClient.addTestPurchase(Plan.SKU_YEARLY_PLAN, yearlyTime, true)
        a = open()
        assertEquals("Current Plan : Yearly", a.text(R.id.tvCurrentPlan))
        assertEquals("Expire On    : " + expiry(yearlyTime, Calendar.YEAR), a.text(R.id.tvExpireOn))
        assertEquals(View.GONE, a.findViewById<View>(R.id.tvSubscriptionCancelHold).visibility)
        assertEquals(Plan.SKU_YEARLY_PLAN, pref.getSubscribeProductId())

        // A monthly plan bought 40 days ago has run out: premium is taken back, no current plan.
        BillingClient.resetTestState()
        // 40 days is past one month, so the plan has expired even though it renews; premium, set
        // true by the first scenario, is taken back.
        BillingClient.addTestPurchase(Plan.SKU_MONTHLY_PLAN, System.currentTimeMillis() - 40 * day, true)
        a = open()
        assertFalse(pref.isPremium())
        assertEquals(View.GONE, a.findViewById<View>(R.id.cardYourSubscription).visibility)
    }
}
