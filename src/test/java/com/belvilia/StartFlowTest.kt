/*
 * Checks SplashActivity's launch paths, GoogleSingInActivity, push click_action routing and the
 * InAppReview and InAppUpdate rules under Robolectric. Purchases, review and update availability
 * are set through static hooks on BillingClient, StandInReviewManager and StandInAppUpdateManager;
 * these persist across tests, so tearDown resets them after each. Timed behaviour is checked by
 * advancing the main looper's clock with idleFor, and results that arrive through a coroutine are
 * awaited with settle() before asserting.
 */
package com.belvilia

import android.app.Activity
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.BillingClient
import com.belvilia.buyplan.Plan
import com.belvilia.google_singin.GoogleSingInActivity
import com.belvilia.inappreview.InAppReview
import com.belvilia.inappupdate.InAppUpdate
import com.belvilia.notifications.QuoteBroadcastReceiver
import com.belvilia.utils.Singleton
import com.google.android.gms.auth.api.signin.GoogleSignInStandInActivity
import com.google.android.play.core.appupdate.StandInAppUpdateManager
import com.google.android.play.core.review.StandInReviewManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Calendar
import java.util.concurrent.TimeUnit

/** Start and sign-in, the push click_action branches and the review/update prompt rules. */
@RunWith(RobolectricTestRunner::class)
class StartFlowTest {
    /**
     * app is read once when the test instance is built; pref and main are looked up on every
     * access.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val pref get() = Singleton.getAppPrefInstance(app)
    private val main get() = shadowOf(Looper.getMainLooper())

    @After
    fun tearDown() {
        // Clears the static purchase and flag state so the next test starts from nothing.
        BillingClient.resetTestState()
        StandInReviewManager.showsReview = false
        StandInAppUpdateManager.updateAvailable = false
    }

    /**
     * The activity is set up but not made visible.
     */
    private fun launch(intent: Intent): Activity =
        Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()

    private fun launcherIntent() = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    /** Lets the billing check (main thread, then a coroutine, then the main thread again) finish. */
    private fun settle(done: () -> Boolean) {
        // Up to 100 rounds of about 20 ms, so roughly two seconds; it returns silently on timeout,
        // leaving the caller's assertion to fail.
        repeat(100) {
            main.idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun launcherSchedulesQuoteAlarmChecksSubscriptionAndHandsOffAfterOneSecond() {
        val splash = launch(launcherIntent())
        // The launcher start schedules a repeating alarm aimed at QuoteBroadcastReceiver.
        val alarm = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).nextScheduledAlarm
        assertNotNull("daily quote alarm", alarm)
        assertEquals(AlarmManager.INTERVAL_DAY, alarm!!.interval)
        // The trigger is 9:30 local time, in the future, and at most a day plus an hour away:
        // launched at 10:00 it fires 23.5 hours later, at 9:00 it fires 30 minutes later.
        val at = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
        assertEquals(9, at[Calendar.HOUR_OF_DAY]); assertEquals(30, at[Calendar.MINUTE])
        assertTrue(alarm.triggerAtTime > System.currentTimeMillis())
        assertTrue(alarm.triggerAtTime - System.currentTimeMillis() <= AlarmManager.INTERVAL_DAY + AlarmManager.INTERVAL_HOUR)
        assertEquals(QuoteBroadcastReceiver::class.java.name,
            shadowOf(alarm.operation).savedIntent.component!!.className)
        // After 900 ms nothing has started; the next 100 ms reaches 1 s and the hand-off.
        main.idleFor(900, TimeUnit.MILLISECONDS)
        assertNull("no hand-off before 1 s", shadowOf(splash).nextStartedActivity)
        main.idleFor(100, TimeUnit.MILLISECONDS)
        assertEquals(GoogleSingInActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
        // With no purchase, premium stays off and the user, not signed in, goes to sign-in.
        assertFalse(pref.premium)

        // Signed in, with a yearly subscription bought yesterday held by the store: premium, then the templates.
        pref.isLogin = true
        // 86_400_000 ms is one day, so the yearly plan was bought yesterday.
        BillingClient.addTestPurchase(Plan.SKU_YEARLY_PLAN, System.currentTimeMillis() - 86_400_000L, true)
        val again = launch(launcherIntent())
        settle { pref.premium }
        assertTrue(pref.premium)
        assertEquals(Plan.SKU_YEARLY_PLAN, pref.subscribeProductId)
        // Signed in, the hand-off goes to the template screen instead of sign-in.
        main.idleFor(1, TimeUnit.SECONDS)
        assertEquals(RandomTemplateActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)

        // A monthly plan bought two months ago has run out: premium is cleared.
        BillingClient.resetTestState()
        // Premium is still on from the launch before, so clearing it shows the expired monthly
        // plan is detected.
        BillingClient.addTestPurchase(Plan.SKU_MONTHLY_PLAN,
            Calendar.getInstance().apply { add(Calendar.MONTH, -2) }.timeInMillis, true)
        launch(launcherIntent())
        settle { !pref.premium }
        assertFalse(pref.premium)
    }

    @Test
    fun signInStoresProfileAndMovesOn_backingOutToastsFailure() {
        val signIn = Robolectric.buildActivity(GoogleSingInActivity::class.java).setup().get()
        // Taps sign-in, checks the request targets GoogleSignInStandInActivity, builds that
        // activity from the request, lets fill act on it, then feeds its result code and intent
        // back.
        fun pickAccount(fill: (Activity) -> Unit) {
            signIn.findViewById<TextView>(R.id.sign_in_button).performClick()
            val request = shadowOf(signIn).nextStartedActivityForResult
            assertEquals(GoogleSignInStandInActivity::class.java.name, request.intent.component!!.className)
            val picker = Robolectric.buildActivity(GoogleSignInStandInActivity::class.java, request.intent).setup().get()
            fill(picker)
            shadowOf(signIn).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
            main.idle()
        }

        // Backing out gives the failure toast, no login, and the sign-in screen stays open.
        pickAccount { it.onBackPressed() }
        assertEquals(app.getString(R.string.google_sing_in_failed), ShadowToast.getTextOfLatestToast())
        assertFalse(pref.login)
        assertFalse(signIn.isFinishing)

        pickAccount {
            it.findViewById<EditText>(R.id.signin_email).setText("owner@example.com")
            it.findViewById<EditText>(R.id.signin_name).setText("Asha Traders")
            it.findViewById<android.view.View>(R.id.signin_confirm).performClick()
        }
        assertEquals(app.getString(R.string.sign_in_sucessful), ShadowToast.getTextOfLatestToast())
        assertEquals("owner@example.com", pref.email)
        assertEquals("Asha Traders", pref.name)
        assertTrue(pref.login)
        assertEquals(RandomTemplateActivity::class.java.name, shadowOf(signIn).nextStartedActivity.component!!.className)
        assertTrue(signIn.isFinishing)
    }

    @Test
    fun clickActionOpensLinkFestivalPopupOrNamedScreenInsteadOfTheUsualStart() {
        fun startedFrom(action: String): Intent {
            // The click_action extra is put on an intent aimed straight at SplashActivity.
            val splash = launch(Intent(app, SplashActivity::class.java).putExtra("click_action", action))
            assertTrue(splash.isFinishing)
            val started = shadowOf(splash).nextStartedActivity
            // Two seconds is past the 1 s hand-off, showing no sign-in or template screen follows
            // a push start.
            main.idleFor(2, TimeUnit.SECONDS)
            assertNull("no sign-in/template hand-off", shadowOf(splash).nextStartedActivity)
            return started
        }
        // A URL value opens as ACTION_VIEW with that URI as data.
        val link = startedFrom("https://example.com/offer")
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals(Uri.parse("https://example.com/offer"), link.data)

        val festival = startedFrom("festival")
        assertEquals(MainActivity::class.java.name, festival.component!!.className)
        assertTrue(festival.getBooleanExtra("param_festival_popup", false))

        // Other values are taken as a class name under the com.belvilia package.
        val named = startedFrom("vas.lendingkart.LendingKartActivity")
        assertEquals("com.belvilia.vas.lendingkart.LendingKartActivity", named.component!!.className)
        assertNull("a push start schedules no alarm",
            shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).nextScheduledAlarm)
    }

    @Test
    fun reviewPromptWaitsMoreThanThreeDaysFromTheStoredTime() {
        StandInReviewManager.showsReview = true
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Seconds, matching how appOpenTime is compared below.
        val now = System.currentTimeMillis() / 1000
        fun dialogsAfterReview(): Int { InAppReview.review(host); main.idle(); return ShadowDialog.getShownDialogs().size }

        assertEquals("first run only stores the time", 0, dialogsAfterReview())
        assertTrue(pref.appOpenTime >= now)
        // 259_200 s is three days: 60 s short shows no dialog, 60 s over shows one.
        pref.appOpenTime = now - 259_200 + 60
        assertEquals("just under three days", 0, dialogsAfterReview())
        pref.appOpenTime = now - 259_200 - 60
        assertEquals("over three days", 1, dialogsAfterReview())
        // Showing the review resets the stored time to now, so an immediate call shows nothing and
        // the count of shown dialogs stays at 1.
        assertTrue(pref.appOpenTime >= now)
        assertEquals("the wait starts again", 1, dialogsAfterReview())
    }

    @Test
    fun updateCheckRunsOnEverySixthCallAndOffersRestartOnceDownloaded() {
        StandInAppUpdateManager.updateAvailable = true
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val message = app.getString(R.string.app_install_msg)
        fun snackbar(): TextView? = host.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
            ?.takeIf { it.text.toString() == message }

        // Calls one to five raise appOpenCount to 1 through 5 and check nothing; the sixth resets
        // it to 0 and runs the check.
        repeat(5) {
            InAppUpdate.checkForUpdate(host); main.idle()
            assertEquals(it + 1, pref.appOpenCount)
            assertNull("call ${it + 1} checks nothing", snackbar())
        }
        InAppUpdate.checkForUpdate(host); main.idle()
        assertEquals(0, pref.appOpenCount)
        assertNotNull("sixth call downloads and offers a restart", snackbar())
        // Tapping the snackbar's restart action installs the update, which clears updateAvailable.
        host.findViewById<TextView>(com.google.android.material.R.id.snackbar_action).performClick()
        main.idle()
        assertFalse("restart installs the update", StandInAppUpdateManager.updateAvailable)
    }
}
