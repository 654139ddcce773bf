/*
 * Prompts for a Google Play in-app review at most once in each three-day window, measured against
 * a seconds timestamp kept in the app preferences. review asks threeDayCheck, which seeds the
 * timestamp the first time it finds none. It then restamps before requesting the review flow, and
 * launches the flow only if that request task succeeds.
 */
package com.belvilia.inappreview

import android.app.Activity
import android.content.Context
import com.belvilia.utils.Singleton
import com.google.android.play.core.review.ReviewManagerFactory

class InAppReview {

    companion object {

        fun review(context: Activity) {

            if (threeDayCheck(context)) {

                // Restamping before the asynchronous request means a failed or unshown review
                // still starts a fresh three-day wait.
                setCurrentTimeMillis(context)

                val manager = ReviewManagerFactory.create(context)
                val request = manager.requestReviewFlow()
                println("InAppReview requestReviewFlow")
                request.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // We can get the ReviewInfo object
                        val reviewInfo = task.result
                        manager.launchReviewFlow(context, reviewInfo)
                    }
                }
                    .addOnFailureListener { e ->
                        println("InAppReview requestReviewFlow Failed")
                    }

            }

        }

        private fun setCurrentTimeMillis(context: Context) {

            val currentTime = System.currentTimeMillis() / 1000
            val appPref = Singleton.getAppPrefInstance(context)
            appPref.appOpenTime =currentTime

        }

        // True once more than three days (in seconds) have passed since the stored open time
        private fun threeDayCheck(context: Context): Boolean {

            val appPref = Singleton.getAppPrefInstance(context)
            var appOpenTime = appPref.appOpenTime
            // A stored 0 counts as never set, so the first call seeds the current time and returns
            // false.
            if (appOpenTime == 0L) {
                setCurrentTimeMillis(context)
                appOpenTime = Singleton.getAppPrefInstance(context).appOpenTime
            }

            val currentTime = System.currentTimeMillis() / 1000
            val differenceInSecond = currentTime - appOpenTime
            // 259200 is 3 × 24 × 3600; a stamp of 1,000,000 passes once the current seconds exceed
            // 1,259,200.
            if (differenceInSecond > 259200) {
                return true
            }

            return false

        }
    }

}
