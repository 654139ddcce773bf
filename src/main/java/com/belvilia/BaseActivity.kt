package com.belvilia

import android.content.pm.PackageManager

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.Snackbar

/**
 * Runtime permission asks and snackbar messages shared by the app's screens.
 */
open class BaseActivity : AppCompatActivity() {

    /**
     * Answers true when the permission is already held; otherwise asks for it and answers false,
     * and the user's answer comes back through isPermissionGranted with the same request code.
     */
    fun requestPermission(permission: String, requestCode: Int): Boolean {
        // When the permission is already held, no prompt is shown and no result callback follows.
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            return true
        }
        ActivityCompat.requestPermissions(this, arrayOf(permission), requestCode)
        return false
    }

    /**
     * The default ignores results; a subclass overrides this to act on the answer for its request
     * code.
     */
    open fun isPermissionGranted(isGranted: Boolean, permission: String?, requestCode: Int) {}

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first entry is reported, since requestPermission asks for one permission at a
        // time. An interrupted request arrives with empty arrays and is dropped here; an empty
        // grantResults counts as denied.
        if (permissions.isNotEmpty()) {
            isPermissionGranted(
                grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED,
                permissions[0],
                requestCode
            )
        }
    }

    fun showSnackbar(message: String) {
        // Anchored to the content root so it works on any subclass layout.
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show()
    }
}
