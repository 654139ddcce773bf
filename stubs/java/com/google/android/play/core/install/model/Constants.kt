// Stands in for Play in-app update's constants (com.google.android.play.core.install.model), part
// of the in-app update stand-in in com.google.android.play.core.appupdate.
package com.google.android.play.core.install.model

object AppUpdateType {
    const val FLEXIBLE = 0
}

object InstallStatus {
    const val UNKNOWN = 0
    const val DOWNLOADING = 1
    const val DOWNLOADED = 2
    const val INSTALLED = 3
    const val FAILED = 5
    const val CANCELED = 6
}

object UpdateAvailability {
    const val UPDATE_NOT_AVAILABLE = 1
    const val UPDATE_AVAILABLE = 2
}
