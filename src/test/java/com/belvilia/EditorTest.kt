/*
 * Robolectric tests that drive MainActivity the way a person would: they tap labelled buttons and
 * dialog entries, dispatch touches, read drawn pixels and check the intents the screen starts.
 * EditorScreen holds what both editor test classes share: looper idling, a polling wait for
 * background work, search of the view tree, and a premium setup made from a test purchase plus
 * SplashActivity. Before each test the FileProvider roots are forgotten and after it the billing
 * test state is reset; EditorTest also stops the image server it may have started. Tests marked
 * with native graphics mode compare real pixels of bitmaps drawn from views.
 */
package com.belvilia

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.belvilia.businesscard.BusinessCardActivity
import com.belvilia.buyplan.BuyPremiumPlanActivity
import com.belvilia.buyplan.Plan
import com.belvilia.greeting.GreetingActivity
import com.belvilia.profile.ProfileActivity
import com.belvilia.share_bank_details.ShareBankDetailsActivity
import com.belvilia.showcase.customView.MultiLamp
import com.belvilia.utils.Singleton
import com.belvilia.vas.VasActivity
import com.unsplash.pickerandroid.photopicker.presentation.UnsplashPickerActivity
import ja.burhanrashid52.photoeditor.PhotoEditorView
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import javax.imageio.ImageIO
import java.time.Duration

/** The editor screen as a person uses it: what EditorTest and TextEditorTest share. */
abstract class EditorScreen {
    /**
     * A fresh application per test; since Singleton rebuilds its AppPref whenever the application
     * changes, each test starts with its own preferences.
     */
    val app get() = RuntimeEnvironment.getApplication()

    /** Runs the main looper for [ms] of clock time. */
    fun idle(ms: Long = 50) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Lets background threads and the main looper run until [done] holds (about 10 s at most). */
    fun waitFor(done: () -> Boolean) {
        // Up to 200 rounds, each sleeping 50 ms of real time for background threads and then
        // running 50 ms of looper time, about 10 s in all. The final assert fails with a message
        // instead of letting the test go on silently.
        repeat(200) { if (done()) return; Thread.sleep(50); idle() }
        assertTrue("condition not reached", done())
    }

    /**
     * setup runs the activity up to resumed and visible attaches it so its views get a size; the
     * short idle runs work that was posted during start-up.
     */
    fun editor(intent: Intent = Intent(app, MainActivity::class.java)): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().visible().get().also { idle() }

    /**
     * Pre-order list of this view and all its descendants, this view first.
     */
    fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    /** The button labelled [label] on the screen (the clickable view holding the label). */
    fun Activity.button(label: String): View =
        window.decorView.all().first { it is TextView && it.text.toString() == label }.let { it.parent as View }

    /**
     * The text of every TextView under root, in tree order.
     */
    fun texts(root: View) = root.all().filterIsInstance<TextView>().map { it.text.toString() }

    fun MainActivity.editorView(): PhotoEditorView = findViewById(R.id.photoEditorView)

    /**
     * Builds a single-pointer event at coordinates local to view, dispatches it straight to that
     * view and recycles it.
     */
    fun touch(view: View, action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        val e = MotionEvent.obtain(now, now, action, x, y, 0)
        view.dispatchTouchEvent(e)
        e.recycle()
    }

    /**
     * Callers open a dialog right before calling this, so the latest dialog is the one they just
     * opened.
     */
    fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

    /** Premium from a subscription the store holds, as SplashActivity's history check finds it. */
    fun becomePremium() {
        // Registers a monthly-plan purchase with the billing test hooks, and the SplashActivity
        // started next finds it in its history check.
        BillingClient.addTestPurchase(Plan.SKU_MONTHLY_PLAN, System.currentTimeMillis(), true)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // isPremium is set from the billing callbacks, so the test polls for it instead of reading
        // it at once.
        waitFor { Singleton.getAppPrefInstance(app).isPremium }
    }

    @Before
    fun freshFileProvider() = TestSupport.forgetFileProviderRoots()

    /**
     * Resetting after every test keeps a purchase added by becomePremium from reaching the next
     * test.
     */
    @After
    fun resetBilling() = BillingClient.resetTestState()

    /** Opens the "+ Add" menu and taps its entry [id]. */
    fun MainActivity.addMenu(id: Int) {
        // The idle after each click lets the dialog show, and then lets the chosen entry's action
        // run.
        button("+ Add").performClick(); idle()
        latestDialog().findViewById<View>(id).performClick(); idle()
    }
}

@RunWith(RobolectricTestRunner::class)
class EditorTest : EditorScreen() {
    /**
     * Only the image search test starts a server; in the other tests it stays null, hence the safe
     * call in stopServer.
     */
    private var server: standin.StandInServer? = null

    @After
    fun stopServer() {
        server?.stop()
    }

    /**
     * Each call takes the next started intent off the queue, so successive calls check the
     * launches in the order they happened.
     */
    private fun MainActivity.next() = shadowOf(this).nextStartedActivity

    /**
     * Texts added into the post itself, such as labels and emoji, as opposed to texts elsewhere on
     * the screen.
     */
    private fun addedTexts(a: MainActivity) = a.editorView().all().filterIsInstance<TextView>().map { it.text.toString() }

    @Test
    fun randomTemplateShowsABackgroundAndCreateOpensTheEditor() {
        // The test waits for the background image to load, then Create must open the editor and
        // finish this screen.
        val screen = Robolectric.buildActivity(RandomTemplateActivity::class.java).setup().visible().get()
        waitFor { screen.findViewById<ImageView>(R.id.imgBackTemplate).drawable != null }
        screen.findViewById<View>(R.id.btnCreate).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun gradientAndSolidButtonsChangeTheBackground() {
        val a = editor()
        // The colour at the middle of the background bitmap, read again after each tap.
        fun centre() = (a.editorView().source.drawable as android.graphics.drawable.BitmapDrawable).bitmap
            .let { it.getPixel(it.width / 2, it.height / 2) }
        val first = centre()
        a.button("Gradient").performClick()
        val second = centre()
        // Gradient must change the centre pixel. Colour then shows the first solid colour, both in
        // the post and in the solid-colour swatch.
        assertNotEquals(first, second)
        a.button("Colour").performClick()
        assertEquals(0xFFD84B4B.toInt(), centre())
        assertEquals(0xFFD84B4B.toInt(), (a.findViewById<View>(R.id.imgViewSolidColor).background as GradientDrawable).color!!.defaultColor)
    }

    @Test
    fun gradientCyclesThroughEightAndSolidThroughFifteen() {
        val a = editor()
        fun shown(id: Int) = a.findViewById<View>(id).background as GradientDrawable
        fun res(name: String) = ContextCompat.getDrawable(a, a.resources.getIdentifier(name, "drawable", a.packageName)) as GradientDrawable
        // onCreate shows gradient 1; each tap shows the next, and 8 wraps to 1.
        for (n in listOf(1) + (2..8) + listOf(1, 2)) {
            assertEquals("gradient $n", res("bg_color$n").colors!!.toList(), shown(R.id.imgViewGradientColor).colors!!.toList())
            a.button("Gradient").performClick()
        }
        // Here the tap comes before the check, so the 1st tap shows colour 1, the 15th shows
        // colour 15, and taps 16 and 17 wrap to 1 and 2.
        for (n in (1..15) + listOf(1, 2)) {
            a.button("Colour").performClick()
            assertEquals("solid $n", res("bg_solid_color$n").color, shown(R.id.imgViewSolidColor).color)
        }
    }

    @Test
    fun imageSearchBecomesTheBackgroundAndIsCredited() {
        // The server holds two images; the search for "shop" is expected to give exactly one
        // result row.
        server = TestSupport.startServer("shop_front.jpg", "beach.jpg")
        val a = editor()
        val before = a.editorView().source.drawable
        a.button("Search").performClick()
        // Robolectric doesn't run the started picker, so the test builds the picker from this
        // intent and later hands its result back with receiveResult.
        val request = shadowOf(a).nextStartedActivityForResult
        assertEquals(UnsplashPickerActivity::class.java.name, request.intent.component!!.className)
        val picker = Robolectric.buildActivity(UnsplashPickerActivity::class.java, request.intent).setup().visible().get()
        picker.findViewById<TextView>(com.unsplash.pickerandroid.photopicker.R.id.unsplash_query).text = "shop"
        picker.findViewById<View>(com.unsplash.pickerandroid.photopicker.R.id.unsplash_search).performClick()
        val results = picker.findViewById<RecyclerView>(com.unsplash.pickerandroid.photopicker.R.id.unsplash_results)
        waitFor { results.childCount == 1 }
        // The first non-blank text in the result row is taken as the author, who must then be
        // credited in the About dialog.
        val author = texts(results.getChildAt(0)).first { it.isNotBlank() }
        results.getChildAt(0).performClick()
        assertTrue(picker.isFinishing)
        shadowOf(a).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        // Three conditions: a new background drawable, the loader hidden, and the flag that marks
        // the background as coming from the image search.
        waitFor { a.editorView().source.drawable !== before && a.findViewById<View>(R.id.rlProgress).visibility == View.GONE && a.hasUnSplashImage }
        a.button("About").performClick(); idle()
        val about = latestDialog()
        assertEquals(View.VISIBLE, about.findViewById<View>(R.id.llUnspalshInfo).visibility)
        assertTrue(about.findViewById<TextView>(R.id.tvInfo).text.contains(author))
    }

    @Test
    fun premiumLogoWithNoSavedPhotoHidesTheLoader() {
        becomePremium()
        val a = editor()
        // A premium user with no saved photo picks Logo; the loader must not stay on screen.
        a.addMenu(R.id.btnLogo)
        waitFor { a.findViewById<View>(R.id.rlProgress).visibility == View.GONE }
    }

    @Test
    fun imageSharedToTheEditorStaysItsBackground() {
        // An android.resource URI to the bundled gm1 image, given as the intent's data with an
        // image type; the background must equal it pixel for pixel.
        val shared = Uri.parse("android.resource://${app.packageName}/${R.drawable.gm1}")
        val a = editor(Intent(app, MainActivity::class.java).setDataAndType(shared, "image/png"))
        val gm1 = (ContextCompat.getDrawable(app, R.drawable.gm1) as BitmapDrawable).bitmap
        assertTrue((a.editorView().source.drawable as BitmapDrawable).bitmap.sameAs(gm1))
    }

    @Test
    fun stickersAndEmojiAreAddedToThePost() {
        val a = editor()
        val before = a.editorView().childCount
        a.addMenu(R.id.btnStickers)
        val sheet = latestDialog()
        // Lets the sheet's lists lay out so that their first items exist.
        idle(200)
        val emoji = sheet.findViewById<RecyclerView>(R.id.rvEmoji).getChildAt(0) as TextView
        emoji.performClick(); idle()
        assertTrue(addedTexts(a).contains(emoji.text.toString()))
        a.addMenu(R.id.btnStickers); idle(200)
        latestDialog().findViewById<RecyclerView>(R.id.rvStickers).getChildAt(0).performClick(); idle()
        // One emoji text plus one sticker image gives exactly two new children.
        assertEquals(before + 2, a.editorView().childCount)
        // drop(1) skips the first ImageView in tree order, so the match must be some other
        // ImageView with a picture.
        assertNotNull(a.editorView().all().filterIsInstance<ImageView>().drop(1).firstOrNull { it.drawable != null })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun brushShadowEraserUndoRedoAndDone() {
        val a = editor()
        val view = a.editorView()
        // Draws the editor view into a new bitmap; sameAs then compares whole images.
        fun shot() = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        val y = view.height / 2f
        fun stroke() {
            // A horizontal line at mid-height, from 40 px inside the left edge to 40 px inside the
            // right edge, so the centre pixel always lies on it.
            touch(view, MotionEvent.ACTION_DOWN, 40f, y); touch(view, MotionEvent.ACTION_MOVE, view.width / 2f, y)
            touch(view, MotionEvent.ACTION_UP, view.width - 40f, y); idle()
        }
        val blank = shot()
        a.addMenu(R.id.btnBrush)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.topViewPaint).visibility)
        assertEquals(View.GONE, a.findViewById<View>(R.id.topView).visibility)
        stroke()
        val drawn = shot()
        val cx = view.width / 2; val cy = y.toInt()
        assertNotEquals(blank.getPixel(cx, cy), drawn.getPixel(cx, cy))
        // Undo removes the stroke, redo brings it back (the top bar's arrows do the same).
        a.button("Undo").performClick(); idle()
        assertTrue(shot().sameAs(blank))
        (a.findViewById<ViewGroup>(R.id.viewUndoRedo).getChildAt(1)).performClick(); idle()
        assertTrue(shot().sameAs(drawn))
        // The eraser clears the stroke where it passes.
        a.button("Eraser").performClick(); stroke()
        // The eraser must bring the centre pixel back to its blank value.
        assertEquals(blank.getPixel(cx, cy), shot().getPixel(cx, cy))
        // The shadow brush glows beyond the line's width; the plain one does not.
        a.button("Undo").performClick(); a.button("Undo").performClick(); idle()
        // 18 px below the line's centre. The plain brush must leave this pixel blank, while the
        // shadow brush must change it.
        val off = cy + 18
        a.button("Brush").performClick(); stroke()
        assertEquals(blank.getPixel(cx, off), shot().getPixel(cx, off))
        a.button("Undo").performClick()
        a.button("Shadow").performClick(); stroke()
        assertNotEquals(blank.getPixel(cx, off), shot().getPixel(cx, off))
        // Done leaves brush mode: the normal bars return and touches no longer draw.
        a.button("Done").performClick(); idle()
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.topView).visibility)
        assertEquals(View.GONE, a.findViewById<View>(R.id.topViewPaint).visibility)
        val after = shot()
        // A down and up at a new height after Done must leave the picture unchanged.
        touch(view, MotionEvent.ACTION_DOWN, 40f, y + 60); touch(view, MotionEvent.ACTION_UP, view.width - 40f, y + 60); idle()
        assertTrue(shot().sameAs(after))
    }

    @Test
    fun addMenuGivesCompanyNameFreeAndProfileFieldsToPremiumOnly() {
        // Free user with a saved name and email: the company name is added, while email, phone,
        // image and logo each open the premium plan screen.
        Singleton.getAppPrefInstance(app).apply { name = "Sharma Sweets"; email = "shop@example.com" }
        var a = editor()
        a.addMenu(R.id.btnCompanyName)
        assertTrue(addedTexts(a).contains("Sharma Sweets"))
        for (id in listOf(R.id.btnEmail, R.id.btnPhone, R.id.btnImage, R.id.btnLogo)) {
            a.addMenu(id)
            assertEquals(BuyPremiumPlanActivity::class.java.name, a.next().component!!.className)
        }
        // The email must not have reached the post while the user was not premium.
        assertFalse(addedTexts(a).contains("shop@example.com"))

        becomePremium()
        a = editor()
        a.button("+ Add").performClick(); idle()
        // Once premium, the lock badge on the email entry is hidden and the entry adds the saved
        // email.
        assertEquals(View.GONE, latestDialog().findViewById<View>(R.id.imgEmailPremium).visibility)
        latestDialog().findViewById<View>(R.id.btnEmail).performClick(); idle()
        assertTrue(addedTexts(a).contains("shop@example.com"))
        a.addMenu(R.id.btnPhone) // no phone saved yet: the profile opens to fill it in
        assertEquals(ProfileActivity::class.java.name, a.next().component!!.className)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun downloadWritesThePostAndShareSendsIt() {
        Singleton.getAppPrefInstance(app).name = "Sharma Sweets"
        // Granting storage permission up front means Save does not stop to ask for it.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val a = editor()
        a.button("Colour").performClick()
        a.addMenu(R.id.btnCompanyName)
        a.button("Save").performClick()
        // The save runs in the background, and the save count only reaches 1 once it has finished.
        waitFor { Singleton.getAppPrefInstance(app).saveCount == 1 }
        val png = File(a.mSaveImageUri!!.path!!)
        assertTrue(png.name.endsWith(".png"))
        val saved = ImageIO.read(png)
        // Pixel (2,2) sits in a corner, away from the text, so it must hold the solid colour.
        assertEquals(0xFFD84B4B.toInt(), saved.getRGB(2, 2))
        // Every second row is scanned for a near-white pixel, with red and green both above 230,
        // as a sign that the white company name was drawn.
        val whiteText = (0 until saved.width).any { x -> (0 until saved.height step 2).any { y -> saved.getRGB(x, y).let { Color.red(it) > 230 && Color.green(it) > 230 } } }
        assertTrue("the company name shows on the saved post", whiteText)

        a.button("Share").performClick()
        waitFor { Singleton.getAppPrefInstance(app).shareCount == 1 }
        val chooser = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The image goes out as a content URI rather than a file path.
        assertEquals("content", send.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!.scheme)
        // The share text must carry the app's store link.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("play.google.com"))

        a.button("WhatsApp").performClick()
        waitFor { Singleton.getAppPrefInstance(app).shareCount == 2 }
        val whatsApp = shadowOf(a).nextStartedActivity
        // This button targets one fixed app package and must grant read access to the shared URI.
        assertEquals("com.whatsapp", whatsApp.`package`)
        assertTrue(whatsApp.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }

    @Test
    fun backAsksBeforeLeaving() {
        val a = editor()
        // Back opens a confirmation dialog: No keeps the editor open and Yes finishes it.
        a.onBackPressed(); idle()
        latestDialog().findViewById<View>(R.id.btnNo).performClick(); idle()
        assertFalse(a.isFinishing)
        a.onBackPressed(); idle()
        latestDialog().findViewById<View>(R.id.btnYes).performClick(); idle()
        assertTrue(a.isFinishing)
    }

    @Test
    fun drawerEntriesOpenTheirScreens() {
        val a = editor()
        a.findViewById<View>(R.id.navigation_view).performClick()
        val greetings = mapOf(R.id.tvGoodMorning to "GOOD_MORNING", R.id.tvThankYou to "THANK_YOU", R.id.tvWeAreOpen to "WE_ARE_OPEN",
            R.id.tvFestivals to "FESTIVALS", R.id.tvEnglishQuotes to "ENGLISH_QUOTES", R.id.tvHindiQuotes to "HINDI_QUOTES")
        for ((id, type) in greetings) {
            a.findViewById<View>(id).performClick()
            val i = a.next()
            assertEquals(GreetingActivity::class.java.name, i.component!!.className)
            // The greeting type is passed by enum name under the param_greeting_type extra.
            assertEquals(type, i.getStringExtra("param_greeting_type"))
        }
        val screens = mapOf(R.id.tvManageProfile to ProfileActivity::class.java, R.id.tvShareBankDetails to ShareBankDetailsActivity::class.java,
            R.id.tvBusinessCard to BusinessCardActivity::class.java, R.id.tvPremiumPlan to BuyPremiumPlanActivity::class.java,
            R.id.tvServices to VasActivity::class.java)
        for ((id, type) in screens) {
            a.findViewById<View>(id).performClick()
            assertEquals(type.name, a.next().component!!.className)
        }
        a.findViewById<View>(R.id.tvContactUs).performClick()
        // Contact opens a mail app by package, and the tutorial entry opens a video page link.
        assertEquals("com.google.android.gm", a.next().`package`)
        a.findViewById<View>(R.id.tvVideoTutorial).performClick()
        assertTrue(a.next().dataString!!.startsWith("https://www.youtube.com/"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun featureTourShowsUntilItsBoxIsTicked() {
        // The tour overlay found in the view tree, or null when it is not shown.
        fun tour(a: Activity) = a.window.decorView.all().filterIsInstance<MultiLamp>().firstOrNull()
        val a = editor()
        val lamp = tour(a)!!
        // The overlay is cut open over a highlighted button, wherever its layout puts it.
        val shot = Bitmap.createBitmap(lamp.width, lamp.height, Bitmap.Config.ARGB_8888).also { lamp.draw(Canvas(it)) }
        val target = a.findViewById<View>(R.id.llBackColor)
        val at = IntArray(2).also { target.getLocationInWindow(it) }
        // The target's window position is used as the pixel position in the overlay bitmap. The
        // cleared circle must be fully transparent there, while a point near the right edge must
        // stay covered.
        assertEquals(0, Color.alpha(shot.getPixel(at[0] + target.width / 2, at[1] + target.height / 2)))
        assertNotEquals(0, Color.alpha(shot.getPixel(lamp.width - 3, lamp.height / 3)))
        lamp.all().filterIsInstance<CheckBox>().single().isChecked = true
        // After the box is ticked the overlay is gone both here and in a new editor, so the choice
        // is remembered.
        idle(600)
        assertNull(tour(a))
        assertNull(tour(editor()))
    }

    @Test
    fun festivalPopupOpensFestivalGreetings() {
        // Counts the shown dialogs that contain the festival card.
        fun popups() = ShadowDialog.getShownDialogs().count { it.findViewById<View>(R.id.cardFestivalGreeting) != null }
        editor()
        assertEquals(0, popups())
        // Only an intent carrying the festival popup extra as true shows the popup, and it shows
        // exactly once.
        val a = editor(Intent(app, MainActivity::class.java).putExtra("param_festival_popup", true))
        assertEquals(1, popups())
        latestDialog().findViewById<View>(R.id.cardFestivalGreeting).performClick()
        val i = a.next()
        assertEquals(GreetingActivity::class.java.name, i.component!!.className)
        assertEquals("FESTIVALS", i.getStringExtra("param_greeting_type"))
    }

    @Test
    fun notificationPermissionIsAskedOnceADay() {
        // Checks whether the last permission request included POST_NOTIFICATIONS.
        fun asked(a: Activity) = shadowOf(a).lastRequestedPermission?.requestedPermissions?.contains(Manifest.permission.POST_NOTIFICATIONS) == true
        // The first editor asks, because no time is stored yet (0) and oneDayCheck answers true
        // and stores the current time.
        assertTrue(asked(editor()))
        // A second editor on the same day finds less than a day passed and does not ask.
        assertFalse(asked(editor()))
        val pref = Singleton.getAppPrefInstance(app)
        // 25 h is 90,000,000 ms, which is at least the 86,400,000 ms of one day, so the next
        // editor asks again.
        pref.setAppOpenTimeNotification(System.currentTimeMillis() - 25 * 3600_000L)
        assertTrue(asked(editor()))
    }
}
