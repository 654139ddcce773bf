package com.belvilia.notifications

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.core.app.NotificationCompat
import com.belvilia.SplashActivity
import com.belvilia.greeting.GreetingActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Push messages and the daily quote notification, and the quote's language rule. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    private fun opens(notification: Notification): Intent = shadowOf(notification.contentIntent).savedIntent

    private fun push(title: String?, body: String, action: String) = RemoteMessage.Builder("sender@fcm.googleapis.com")
        .addData("gcm.notification.e", "1")
        .apply { if (title != null) addData("gcm.notification.title", title) }
        .addData("gcm.notification.body", body)
        .addData("click_action", action)
        .build()

    @Test
    fun pushBecomesNotificationOpeningSplashWithClickAction() {
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(push("Diwali offers", "New festival posts are ready", "festival"))

        val shown = notifications.getNotification(1)
        assertEquals("Diwali offers", shown.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("New festival posts are ready", shown.extras.getString(NotificationCompat.EXTRA_TEXT))
        val intent = opens(shown)
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        assertEquals("festival", intent.getStringExtra("click_action"))
        assertTrue(intent.getBooleanExtra("bundle_from_notification", false))

        // The next push, with no title, replaces it and opens its own action.
        service.onMessageReceived(push(null, "Business loans in 3 days", "vas.lendingkart.LendingKartActivity"))
        val next = notifications.getNotification(1)
        assertEquals("Business loans in 3 days", next.extras.getString(NotificationCompat.EXTRA_TEXT))
        assertEquals("vas.lendingkart.LendingKartActivity", opens(next).getStringExtra("click_action"))
    }

    /** Schedules the alarm as the app does, then delivers its broadcast; returns what the quote notification opens. */
    private fun fireQuoteAlarm(): Intent {
        MyNotification.quotesNotification(app)
        val alarm = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).nextScheduledAlarm!!
        alarm.operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()
        val shown = notifications.getNotification(2)
        assertEquals("New Quote available", shown.extras.getString(NotificationCompat.EXTRA_TITLE))
        return opens(shown)
    }

    @Test
    fun dailyAlarmShowsQuoteNotificationOpeningTodaysQuotes() {
        val intent = fireQuoteAlarm()
        assertEquals(GreetingActivity::class.java.name, intent.component!!.className)
        assertEquals("ENGLISH_QUOTES", intent.getStringExtra("param_greeting_type"))
    }

    @Test
    fun quoteNotificationFollowsTheLastOpenedQuoteLanguage() {
        fun openQuotes(type: String) = Robolectric.buildActivity(GreetingActivity::class.java,
            Intent(app, GreetingActivity::class.java).putExtra("param_greeting_type", type)).setup()
        openQuotes("HINDI_QUOTES")
        assertEquals("HINDI_QUOTES", fireQuoteAlarm().getStringExtra("param_greeting_type"))
        openQuotes("ENGLISH_QUOTES")
        assertEquals("ENGLISH_QUOTES", fireQuoteAlarm().getStringExtra("param_greeting_type"))
    }
}
