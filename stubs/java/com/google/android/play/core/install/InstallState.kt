// Stands in for Play in-app update's install state (com.google.android.play.core.install), part
// of the in-app update stand-in in com.google.android.play.core.appupdate.
package com.google.android.play.core.install

class InstallState internal constructor(private val installStatus: Int) {
    fun installStatus() = installStatus
}

fun interface InstallStateUpdatedListener {
    fun onStateUpdate(state: InstallState)
}
