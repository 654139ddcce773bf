/*
 * Runs the Google Play flexible in-app update flow and asks the user to restart once a download
 * has finished. checkForUpdate is gated by a call counter in the app preferences, then fetches
 * update info from a new AppUpdateManager. An update that is already downloaded gets the restart
 * snackbar. An available flexible update starts the flow after an install-state listener is
 * registered, and that listener shows the same snackbar when the download completes.
 * checkAppIsDownloaded runs only the downloaded check, without the counter.
 * popupSnackBarForCompleteUpdate builds the indefinite snackbar whose action calls completeUpdate.
 */
package com.belvilia.inappupdate

import android.app.Activity
import android.content.IntentSender
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.belvilia.R
import com.belvilia.utils.MixPanelUtils
import com.belvilia.utils.Singleton
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

class InAppUpdate {

    companion object {

        fun checkForUpdate(activity: Activity) {

            // Gated calls also skip the downloaded-update prompt; checkAppIsDownloaded performs
            // that check without the gate.
            if(!canCheckForUpdate(activity)) return;

            // The listener and the snackbar action capture this manager instance, so
            // completeUpdate goes to the same manager that reported the download.
            val appUpdateManager = AppUpdateManagerFactory.create(activity)

            val appUpdateInfoTask = appUpdateManager.appUpdateInfo

            appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    // An update already downloaded before this check gets the restart prompt at
                    // once, independent of the availability test below.
                    popupSnackBarForCompleteUpdate(activity,appUpdateManager)
                }

                // Only flexible updates are started here; an update that allows just the immediate
                // type is ignored.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    MixPanelUtils.track(activity, "inapp_update_dialog_open", null)
                    try {

                        // The listener removes itself after the first DOWNLOADED state, so the
                        // snackbar is shown once per download, and when the download fails or is
                        // cancelled.
                        val installStateUpdatedListener = object : InstallStateUpdatedListener {
                            override fun onStateUpdate(installState: InstallState) {
                                if (installState.installStatus() == InstallStatus.DOWNLOADED) {
                                    popupSnackBarForCompleteUpdate(activity,appUpdateManager)
                                    appUpdateManager.unregisterListener(this)
                                } else if (installState.installStatus() == InstallStatus.FAILED || installState.installStatus() == InstallStatus.CANCELED) {
                                    appUpdateManager.unregisterListener(this)
                                }
                            }
                        }

                        // Registering before the flow starts keeps the listener from missing the
                        // DOWNLOADED state.
                        appUpdateManager.registerListener(installStateUpdatedListener);

                        // The flow's result is delivered to the activity with request code 100.
                        appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            AppUpdateType.FLEXIBLE,
                            activity,
                            100
                        )
                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                    }
                }
            }
        }


        fun checkAppIsDownloaded(activity: Activity){

            val appUpdateManager = AppUpdateManagerFactory.create(activity)

            val appUpdateInfoTask = appUpdateManager.appUpdateInfo
            appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    popupSnackBarForCompleteUpdate(activity,appUpdateManager)
                }
            }

        }

        internal fun popupSnackBarForCompleteUpdate(activity: Activity, appUpdateManager: AppUpdateManager) {
            // Attaching to android.R.id.content places the snackbar over the activity's whole
            // content, and LENGTH_INDEFINITE keeps it visible until the action is tapped or it is
            // dismissed.
            val snackbar = Snackbar.make(
                activity.findViewById(android.R.id.content),
                activity.getString(R.string.app_install_msg),
                Snackbar.LENGTH_INDEFINITE
            )
            snackbar.setAction(activity.getString(R.string.restart)) {
                MixPanelUtils.track(activity, "inapp_update_restart", null)
                appUpdateManager.completeUpdate()
            }
            snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.white))

            val snackbarView = snackbar.view
            snackbarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrimary))
            // R.id.snackbar_text is the Material snackbar's own message view, restyled here to
            // white, centred text.
            val textView = snackbarView.findViewById<TextView>(R.id.snackbar_text)
            textView.setTextColor(ContextCompat.getColor(activity, R.color.white))
            textView.gravity = Gravity.CENTER_HORIZONTAL
            snackbar.show()
        }

        // Allows a check only on every sixth call, counting calls in the app preferences
        private fun canCheckForUpdate(activity: Activity):Boolean{

            val appPref = Singleton.getAppPrefInstance(activity)
            val appOpenCountPref = appPref.appOpenCount
            // Traced from 0: the first five calls raise the count from 0 to 5 and return false;
            // the sixth sees 5, resets it to 0 and returns true.
            if (appOpenCountPref > 4) {
                Singleton.getAppPrefInstance(activity).appOpenCount = 0
                return  true
            } else {
                Singleton.getAppPrefInstance(activity).appOpenCount = appOpenCountPref + 1
                return  false;
            }
        }
    }
}
