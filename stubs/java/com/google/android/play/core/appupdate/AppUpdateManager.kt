// Stands in for Play in-app update (com.google.android.play.core.appupdate, an app-store service
// that can't run here). The store offers no update unless a test's own call sets
// StandInAppUpdateManager.updateAvailable; a flexible flow then downloads it at once (listeners
// hear DOWNLOADING, then DOWNLOADED) and completeUpdate installs it.
package com.google.android.play.core.appupdate

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

/** What the store knows about an update when asked. */
class AppUpdateInfo internal constructor(
    private val availability: Int,
    private val installStatus: Int
) {
    fun updateAvailability() = availability

    fun installStatus() = installStatus

    fun isUpdateTypeAllowed(appUpdateType: Int) = availability == UpdateAvailability.UPDATE_AVAILABLE
}

interface AppUpdateManager {
    val appUpdateInfo: Task<AppUpdateInfo>
    fun registerListener(listener: InstallStateUpdatedListener)
    fun unregisterListener(listener: InstallStateUpdatedListener)
    fun startUpdateFlowForResult(
        appUpdateInfo: AppUpdateInfo, appUpdateType: Int, activity: Activity, requestCode: Int
    ): Boolean
    fun completeUpdate(): Task<Void>
}

object AppUpdateManagerFactory {
    @JvmStatic
    fun create(context: Context): AppUpdateManager = StandInAppUpdateManager()
}

class StandInAppUpdateManager internal constructor() : AppUpdateManager {

    private val listeners = ArrayList<InstallStateUpdatedListener>()
    private val main = Handler(Looper.getMainLooper())

    override val appUpdateInfo: Task<AppUpdateInfo>
        get() = Tasks.forResult(
            AppUpdateInfo(
                if (updateAvailable) UpdateAvailability.UPDATE_AVAILABLE
                else UpdateAvailability.UPDATE_NOT_AVAILABLE,
                installStatus
            )
        )

    override fun registerListener(listener: InstallStateUpdatedListener) {
        listeners.add(listener)
    }

    override fun unregisterListener(listener: InstallStateUpdatedListener) {
        listeners.remove(listener)
    }

    override fun startUpdateFlowForResult(
        appUpdateInfo: AppUpdateInfo, appUpdateType: Int, activity: Activity, requestCode: Int
    ): Boolean {
        if (!appUpdateInfo.isUpdateTypeAllowed(appUpdateType)) return false
        report(InstallStatus.DOWNLOADING)
        report(InstallStatus.DOWNLOADED)
        return true
    }

    override fun completeUpdate(): Task<Void> {
        if (installStatus == InstallStatus.DOWNLOADED) {
            report(InstallStatus.INSTALLED)
            updateAvailable = false
        }
        return Tasks.forResult(null)
    }

    private fun report(status: Int) {
        installStatus = status
        main.post { listeners.toList().forEach { it.onStateUpdate(InstallState(status)) } }
    }

    companion object {
        /** Set only by a test's own call: the store then offers an update. */
        @JvmStatic
        var updateAvailable = false

        private var installStatus = InstallStatus.UNKNOWN
    }
}
