package com.belvilia.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Environment

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.belvilia.R
import com.google.firebase.database.FirebaseDatabase

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class Utils {

    companion object {
        private val ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1)

        /**
         * A purchase check: true only when the signed-in email is on the list of subscribers
         * granted outside the store (R.array.subscribed_emails, which ships empty).
         */
        fun subscriptionExists(context: Context): Boolean {
            val email = Singleton.getAppPrefInstance(context).getEmail()
            // A null email matches no entry, so this is false.
            return context.resources.getStringArray(R.array.subscribed_emails)
                .any { it.equals(email, ignoreCase = true) }
        }

        /**
         * True when no time is stored or a day has passed since the stored one; answering true
         * stores the current time.
         */
        fun oneDayCheck(context: Context): Boolean {
            val appPref = Singleton.getAppPrefInstance(context)
            val lastTime = appPref.getAppOpenTimeNotification()
            val currentTime = System.currentTimeMillis()
            // 0 means no time is stored. The difference must reach a full day; with the clock set
            // back it stays false until the stored time is a day past.
            if (lastTime == 0L || currentTime - lastTime >= ONE_DAY_MILLIS) {
                appPref.setAppOpenTimeNotification(currentTime)
                return true
            }
            return false
        }

        /** Asks for POST_NOTIFICATIONS on Android 13 and later when it is not held. */
        fun notificationPermission(activity: Activity) {
            // Below Android 13 this permission does not exist, so nothing is asked.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED
            ) {
                // The answer arrives in the activity's permission result under
                // NOTIFICATION_PERMISSION_REQUEST.
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    Keys.NOTIFICATION_PERMISSION_REQUEST
                )
            }
        }

        /**
         * Downloads go to Pictures/<app name> in shared storage, shares to the app's own files;
         * both lie within the FileProvider's paths. Null when the folder can't be made.
         */
        fun getDirectoryPath(context: Context, fileName: String, isDownload: Boolean): File? {
            val dir = if (isDownload) {
                File(
                    File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES),
                    context.getString(R.string.app_name)
                )
            } else {
                context.filesDir
            }
            // An existing folder is used as it is; only a failed mkdirs gives null.
            if (!dir.exists() && !dir.mkdirs()) return null
            // Only the path; the file itself is not created here.
            return File(dir, fileName)
        }

        /** Writes the user's details and counts under users/<email as a valid key>. */
        fun sendDataToFirebase(context: Context) {
            val appPref = Singleton.getAppPrefInstance(context)
            val email = appPref.getEmail()
            // The key is made from the email, so without one nothing is written.
            if (email.isNullOrBlank()) return
            val user = HashMap<String, Any?>()
            user["email"] = email
            user["name"] = appPref.getName()
            user["phone"] = appPref.getPhone()
            user["saveCount"] = appPref.getSaveCount()
            user["shareCount"] = appPref.getShareCount()
            user["premium"] = appPref.isPremium()
            // Database keys may not contain . # $ [ or ]
            val key = email.replace(Regex("[.#$\\[\\]]"), ",")
            FirebaseDatabase.getInstance().reference.child("users").child(key).setValue(user)
        }

        fun getNormalDateFromUnixEpochTimeStamp(millis: Long): String {
            // Month names follow the default locale.
            return SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(Date(millis))
        }

        @Suppress("DEPRECATION")
        fun isNetworkAvailable(context: Context): Boolean {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // No active network counts as not available.
            return connectivityManager.activeNetworkInfo?.isConnected == true
        }

        /** Today's day of the month, 1..31. */
        val todayQuotesPosition: Int
            get() = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)

        /** Today's place in a 100-day cycle, 1..100. */
        val todayEnglishQuotesPosition: Int
            get() {
                val calendar = Calendar.getInstance()
                // Adding the zone and daylight offsets turns UTC into local time, so the position
                // changes at local midnight.
                val localMillis = calendar.timeInMillis +
                        calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)
                // E.g. local day count 19999 gives 19999 % 100 + 1 = 100.
                return (TimeUnit.MILLISECONDS.toDays(localMillis) % 100).toInt() + 1
            }
    }
}
