package com.belvilia.utils

import android.content.Context

import com.mixpanel.android.mpmetrics.MixpanelAPI

import java.text.DecimalFormat
import java.text.NumberFormat

/**
 * Instances shared by the whole process.
 */
object Singleton {
    // Kept with the application they were made for: a process has one application, while a
    // host that starts a fresh application in the same JVM (Robolectric) gets fresh instances.
    private var application: Context? = null
    private var appPref: AppPref? = null
    private var mixpanelAPI: MixpanelAPI? = null

    @Synchronized
    private fun forApplication(context: Context) {
        // Compared by identity: a different application object drops both cached instances.
        if (application !== context.applicationContext) {
            application = context.applicationContext
            appPref = null
            mixpanelAPI = null
        }
    }

    @Synchronized
    fun getAppPrefInstance(context: Context): AppPref {
        forApplication(context)
        // Built on the application context so no activity is held for the life of the process.
        return appPref ?: AppPref(context.applicationContext).also { appPref = it }
    }

    /**
     * The project token and the server are settings (system properties mixpanel.token and
     * mixpanel.server.url); no real token is known, and by default events are sent only to this
     * machine, so they stay queued on the device.
     */
    @Synchronized
    fun getMixPanelInstance(context: Context): MixpanelAPI? {
        forApplication(context)
        if (mixpanelAPI == null) {
            val token = System.getProperty("mixpanel.token", "belvilia-no-token")
            mixpanelAPI = MixpanelAPI.getInstance(context.applicationContext, token, false).also {
                it.setServerURL(System.getProperty("mixpanel.server.url", "http://localhost"))
            }
        }
        return mixpanelAPI
    }

    /** Amounts with grouping and at most two decimals, e.g. 1,234.5. */
    fun getNumberFormat(): NumberFormat {
        // A new instance on each call: DecimalFormat is not thread-safe. Separators follow the
        // default locale; e.g. 1234.567 gives 1,234.57.
        return DecimalFormat("#,##0.##")
    }
}
