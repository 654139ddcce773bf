// Stands in for Play in-app review (com.google.android.play.core.review, an app-store service
// that can't run here). Asking for a review flow succeeds; launching it shows no review unless a
// test's own call has set StandInReviewManager.showsReview, and then a plain review dialog.
package com.google.android.play.core.review

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks

/** The token a review flow is launched with. */
class ReviewInfo internal constructor()

interface ReviewManager {
    fun requestReviewFlow(): Task<ReviewInfo>
    fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo): Task<Void>
}

object ReviewManagerFactory {
    @JvmStatic
    fun create(context: Context): ReviewManager = StandInReviewManager()
}

class StandInReviewManager internal constructor() : ReviewManager {

    override fun requestReviewFlow(): Task<ReviewInfo> = Tasks.forResult(ReviewInfo())

    override fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo): Task<Void> {
        if (!showsReview) return Tasks.forResult(null)
        val done = TaskCompletionSource<Void>()
        AlertDialog.Builder(activity)
            .setTitle("Rate this app")
            .setMessage(activity.applicationInfo.loadLabel(activity.packageManager))
            .setPositiveButton("Close", null)
            .setOnDismissListener { done.trySetResult(null) }
            .show()
        return done.task
    }

    companion object {
        /** Set only by a test's own call: the store then shows a review when one is launched. */
        @JvmStatic
        var showsReview = false
    }
}
