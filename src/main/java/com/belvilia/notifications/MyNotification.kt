/*
 * Registers the repeating daily alarm that broadcasts to QuoteBroadcastReceiver, which posts the
 * quote notification. Each call builds the same receiver intent with request code 0, so it matches
 * the same pending intent. setRepeating then replaces any alarm already set for it instead of
 * adding a second one.
 */
package com.belvilia.notifications

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import java.util.Calendar

class MyNotification {

    companion object {

        // Schedules a daily quote broadcast at 9:30, starting tomorrow if that time has already passed today
        fun quotesNotification(context: Context) {

            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent = Intent(context, QuoteBroadcastReceiver::class.java)

            val alarmIntent: PendingIntent

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                alarmIntent = PendingIntent.getBroadcast(
                    context,
                    0, intent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                alarmIntent = PendingIntent.getBroadcast(
                    context,
                    0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            }

            val cal = Calendar.getInstance()
            val currentTime = Calendar.getInstance()

            cal[Calendar.HOUR_OF_DAY] = 9
            cal[Calendar.MINUTE] = 30
            cal[Calendar.SECOND] = 0

            // Example: called at 08:00, today's 09:30 is still ahead and is used; called at 10:15,
            // it has passed, so the else branch moves it to tomorrow at 09:30.
            if (cal.timeInMillis >= currentTime.timeInMillis) {
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, cal.timeInMillis, AlarmManager.INTERVAL_DAY, alarmIntent)

            } else {
                cal.add(Calendar.DAY_OF_MONTH, 1)
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, cal.timeInMillis, AlarmManager.INTERVAL_DAY, alarmIntent)

            }

        }
    }
}
