/*
 * Handles the daily alarm broadcast by posting a "New Quote available" notification that opens
 * GreetingActivity. The greeting type extra follows the lastOpenQuotesEng preference:
 * ENGLISH_QUOTES when it is true and HINDI_QUOTES otherwise. The notification uses the same
 * default channel as push messages, which is created on Android 8+ only when missing. It is posted
 * under id 2.
 */
package com.belvilia.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.belvilia.R
import com.belvilia.greeting.GreetingActivity
import com.belvilia.utils.Keys
import com.belvilia.utils.Singleton

class QuoteBroadcastReceiver:BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {

        println("QuoteBroadcastReceiver : onRecive Call ")

        val channelId =  context!!.getString(R.string.default_notification_channel_id)
        val mIntent = Intent(context, GreetingActivity::class.java)
        if (Singleton.getAppPrefInstance(context).lastOpenQuotesEng){
            mIntent.putExtra(Keys.PARAM_GREETING_TYPE,"ENGLISH_QUOTES")
        }else{
            mIntent.putExtra(Keys.PARAM_GREETING_TYPE,"HINDI_QUOTES")
        }

        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val pendingIntent: PendingIntent
        // Request code 0 with FLAG_UPDATE_CURRENT makes each later alarm overwrite the stored
        // greeting type extra on the same pending intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(context, 0, mIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        } else {
            pendingIntent = PendingIntent.getActivity(context, 0, mIntent,
                PendingIntent.FLAG_UPDATE_CURRENT)
        }
        val title: CharSequence = "New Quote available"
        val notificationBuilder = NotificationCompat.Builder(context, channelId)
        // No content text is set, so the collapsed notification shows only the title, and the big
        // text appears when it is expanded.
        val bigView = NotificationCompat.BigTextStyle()
        bigView.setBigContentTitle(title)
        bigView.bigText("Share with your friends & Spread positivity")

        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        notificationBuilder
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setStyle(bigView)
            .setAutoCancel(true)
            .setColor(ContextCompat.getColor(context, R.color.bg_notification))
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name: CharSequence = context.getString(R.string.default_notification_channel_name)
            // getNotificationChannel returns null for an id that has never been created, which
            // triggers the creation below.
            var mChannel = notificationManager.getNotificationChannel(channelId)

            // Create the channel if it doesn't yet exist
            if (mChannel == null) {

                mChannel = NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_DEFAULT)
                notificationManager.createNotificationChannel(mChannel)
            }
        }

        // Id 2 keeps the quote notification apart from push notifications under id 1, and a new
        // quote replaces the previous one.
        notificationManager.notify(2, notificationBuilder.build())
    }

    /**
     * Decodes the resource with id photoPath into a Bitmap through BitmapFactory.
     */
    fun getBitmap(context: Context, photoPath: Int):Bitmap {

        return BitmapFactory.decodeResource(context.resources, photoPath)
    }
}
