// Replaces the photo editor library's DownloadImage (com.burhanrashid52.photoeditor.tools) for this
// app: downloads an image off the main thread and hands the bitmap back on the main thread.
package com.burhanrashid52.photoeditor.tools

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import java.net.URL

class DownloadImage(private val callback: Callback) {
    interface Callback {
        /** The decoded image, or null when the download or decoding failed. */
        fun getBitmap(bitmap: Bitmap?)
    }

    fun execute(url: String?) {
        Thread {
            val bitmap = try {
                URL(url).openStream().use { BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
                null
            }
            Handler(Looper.getMainLooper()).post { callback.getBitmap(bitmap) }
        }.start()
    }
}
