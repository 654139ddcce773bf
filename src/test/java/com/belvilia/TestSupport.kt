package com.belvilia

import androidx.core.content.FileProvider
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer
import java.awt.image.BufferedImage
import java.io.File
import java.nio.file.Files
import javax.imageio.ImageIO

/** What several tests share: the stand-in server on a free port, pointed at by the app's settings. */
object TestSupport {
    /**
     * Serves a new folder holding a small JPEG for each name and points the partner API and the
     * photo search at it. Retrofit hands its callbacks to the main thread only on Android's VM, so
     * the tests name that VM as a phone would.
     */
    fun startServer(vararg imageNames: String): StandInServer {
        // Retrofit checks this property when it is first used, so it is set before any client gets
        // built.
        System.setProperty("java.vm.name", "Dalvik")
        val folder = Files.createTempDirectory("images").toFile()
        imageNames.forEachIndexed { i, name ->
            // 32 px: the editor takes a tenth of a picked photo's height for its palette, which
            // must not round down to nothing.
            val image = BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB)
            // Each picture gets a different corner pixel by its index, so no two served files are
            // the same picture.
            image.setRGB(0, 0, 0x336699 + i)
            ImageIO.write(image, "jpg", File(folder, name))
        }
        // Port 0 lets the system pick a free port; the real address is read back through
        // baseUrl().
        val server = StandInServer.start(folder, 0)
        // Set only after start, because the address is not known until the port is bound.
        System.setProperty("partner.api.base.url", server.baseUrl())
        System.setProperty("unsplash.base.url", server.baseUrl())
        return server
    }

    /**
     * FileProvider keeps the folders it resolved in a static cache, while Robolectric gives each
     * test new ones: the tests that share files start from an empty cache.
     */
    fun forgetFileProviderRoots() =
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

    /** Waits, up to 10 s, for background work (Retrofit, OkHttp, Glide) to reach the main thread. */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // A timeout does not fail here: the loop just ends, and the caller's assertions report it.
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        // One last pass runs whatever was posted while the condition was becoming true.
        ShadowLooper.idleMainLooper()
    }
}
