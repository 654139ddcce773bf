/*
 * Receives Firebase Cloud Messaging messages and turns a message's notification payload into a
 * system notification that opens SplashActivity. onMessageReceived first reads an optional click
 * action from the data payload so it can be passed along, and a message with no notification
 * payload posts nothing. sendNotification tracks an event through MixPanelUtils and builds the
 * splash intent with a from-notification flag and the click action. It then wraps that intent in a
 * pending intent, creates the channel on Android 8+, and posts under a fixed id. onNewToken only
 * logs the token.
 */
package com.belvilia.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.belvilia.R
import com.belvilia.SplashActivity
import com.belvilia.utils.Keys
import com.belvilia.utils.MixPanelUtils
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.json.JSONObject

class MyFirebaseMessagingService : FirebaseMessagingService() {

    private val TAG = "MyFirebaseMsgService"

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Log.d(TAG, "From: ${remoteMessage.from}")



        // Check if message contains a data payload.
        var clickAction: String? = null

        if (remoteMessage.data.isNotEmpty()) {
            Log.d(TAG, "Message data payload: " + remoteMessage.data)

            // The click action is optional; when it is absent, no click-action extra is added to
            // the launch intent.
            remoteMessage.data[Keys.BUNDLE_CLICK_ACTION]?.let {
                clickAction = it
            }
        }


        // Check if message contains a notification payload.
        remoteMessage.notification?.let {

            Log.d(TAG, "Message Notification Body: ${it.body}")
            // A notification without a title or body is shown without that line.
            sendNotification(it.title, it.body, clickAction)

        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        Log.d(TAG, "Firebase onNewToken : ${token}")

    }

    /**
     * Create and show a simple notification containing the received FCM message.
     */
    private fun sendNotification(notificationTitle: String?, notificationBody: String?,clickAction:String?) {

        // The event is tracked for every message that carries a notification payload, before the
        // notification is built.
        MixPanelUtils.track(this, "Notification", JSONObject().put("Firebase Notification","Fired"))

        val intent = Intent(this, SplashActivity::class.java)
        intent.putExtra(Keys.BUNDLE_FROM_NOTIFICATION, true)
        clickAction?.let {
            intent.putExtra(Keys.BUNDLE_CLICK_ACTION,it)
        }

        // If SplashActivity is already in the task, FLAG_ACTIVITY_CLEAR_TOP finishes the
        // activities above it instead of stacking a new copy on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        val pendingIntent: PendingIntent

        // Android 12 and later require each pending intent to declare mutability, so
        // FLAG_IMMUTABLE is added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Request code 0 is shared, so every notification reuses the same pending intent slot;
            // FLAG_UPDATE_CURRENT gives it this message's extras.
            pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        } else {
            // Before Android 12, FLAG_ONE_SHOT lets this pending intent be sent only once.
            pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT)
        }

        val channelId = getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(notificationTitle)
            .setContentText(notificationBody)
            .setAutoCancel(true)
            .setColor(ContextCompat.getColor(this, R.color.bg_notification))
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from Android 8; creating one whose id already exists does not reset
        // the user's settings for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, getString(R.string.default_notification_channel_name),
                NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(channel)
        }

        // The fixed id 1 makes each new push replace the one still shown; the quote receiver posts
        // under 2.
        notificationManager.notify(1, notificationBuilder.build())
    }
}
