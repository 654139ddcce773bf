package com.belvilia

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.belvilia.utils.Singleton
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.io.FileOutputStream

/**
 * The start command (README): starts the app as a phone's launcher does, lets SplashActivity's 1 s
 * hand-off run, prints the screen reached and its visible texts, and writes it to target/start-screen.png.
 * -Dstart.signedIn=true starts with a signed-in profile. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchApp {
    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        // The profile is written before the launch intent runs, so the app starts already signed
        // in.
        if (System.getProperty("start.signedIn") == "true") {
            Singleton.getAppPrefInstance(context).apply {
                isLogin = true
                email = "owner@example.com"
                name = "Owner"
            }
        }
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        var activity: Activity = start(launch)
        // This runs SplashActivity's one-second delayed hand-off. Without it, the printed and
        // saved screen would be the splash.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        // Only one hop is followed. If the splash started nothing, the splash itself is reported.
        shadowOf(activity).nextStartedActivity?.let { activity = start(it) }
        // images load off the main thread: give them a moment to arrive
        repeat(20) { Thread.sleep(50); ShadowLooper.idleMainLooper() }
        println("SCREEN " + activity.javaClass.name)
        val root = activity.window.decorView
        texts(root).forEach { println("TEXT $it") }
        // The decor view has a real size only because start() made the activity visible. A zero
        // width or height makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The -Dstart.png property overrides the path. The parent directory must already exist.
        val png = File(System.getProperty("start.png", "target/start-screen.png"))
        FileOutputStream(png).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("PNG " + png.absolutePath)
    }

    /**
     * Only explicit intents work here. An intent with no component fails at the !!.
     */
    private fun start(intent: Intent): Activity {
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(type, intent).setup().visible().get()
    }

    /**
     * Hidden views (INVISIBLE or GONE) and all their children are skipped. Blank texts are
     * dropped. Texts come in depth-first child order.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
