/*
 * Covers the greeting lists, the greeting detail screen and GreetingModel parcelling, with
 * pictures served by the local server from TestSupport.startServer. Festival pictures are named
 * day_month_number.jpg by name() from today's date, so the expected lists follow the calendar the
 * test runs on. Each list test opens GreetingActivity with a greeting-type extra, waits for the
 * list adapter and reads GreetingAdapter.list; tearDown stops the server and clears
 * BillingClient's test state. Premium on the detail screen comes from a held purchase that
 * SplashActivity checks, and the content resolver is given an output stream so the shared picture
 * can be checked.
 */
package com.belvilia.greeting

import android.Manifest
import android.content.ContentUris
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.os.Parcel
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.belvilia.R
import com.belvilia.SplashActivity
import com.belvilia.TestSupport
import com.belvilia.adapter.GreetingAdapter
import com.belvilia.buyplan.Plan
import com.belvilia.utils.GreetingsDrawable
import com.belvilia.utils.Singleton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Calendar
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class GreetingTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set only by tests that need served pictures; tearDown stops it when present.
     */
    private var server: StandInServer? = null

    @After
    fun tearDown() {
        server?.stop()
        BillingClient.resetTestState()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The type travels as the "param_greeting_type" extra, and the looper is idled so the first
     * load has run.
     */
    private fun openList(type: String): GreetingActivity {
        val intent = Intent(app, GreetingActivity::class.java).putExtra("param_greeting_type", type)
        return Robolectric.buildActivity(GreetingActivity::class.java, intent).setup().get().also { idle() }
    }

    private fun GreetingActivity.list() = findViewById<RecyclerView>(R.id.recycler_view)

    private fun GreetingActivity.items(): List<GreetingModel> {
        // The adapter may be attached only after a network load, so this polls through waitFor
        // rather than idling once.
        TestSupport.waitFor { list().adapter != null }
        return (list().adapter as GreetingAdapter).list
    }

    /** File name day_month_number for today moved by [days]. */
    private fun name(days: Int, number: Int): String {
        // Example: on 5 March name(0, 1) is "5_3_1.jpg"; MONTH counts from 0, hence the + 1, and
        // numbers are not zero-padded.
        val c = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, days) }
        return "${c[Calendar.DAY_OF_MONTH]}_${c[Calendar.MONTH] + 1}_$number.jpg"
    }

    @Test
    fun eachGreetingTypeOpensItsListUnderItsTitle() {
        // One picture dated today, so the festival list is not empty.
        server = TestSupport.startServer(name(0, 1))
        // The quote arrays are read at index day - 1: on the 1st of a month the first quote is
        // expected.
        val day = Calendar.getInstance()[Calendar.DAY_OF_MONTH]
        val titles = mapOf("GOOD_MORNING" to R.string.good_morning, "THANK_YOU" to R.string.thank_you,
            "WE_ARE_OPEN" to R.string.we_are_open, "FESTIVALS" to R.string.festivals,
            "ENGLISH_QUOTES" to R.string.english_quotes, "HINDI_QUOTES" to R.string.hindi_quotes)
        for ((type, title) in titles) {
            val screen = openList(type)
            assertEquals(app.getString(title), screen.findViewById<TextView>(R.id.tvTitle).text.toString())
            val items = screen.items()
            idle()
            assertTrue(type, items.isNotEmpty() && screen.list().childCount > 0)
            val quote = screen.list().getChildAt(0).findViewById<TextView>(R.id.tvQuote)
            when (type) {
                "GOOD_MORNING" -> {
                    // Good-morning lists exactly the built-in drawables, in the same order.
                    assertEquals(GreetingsDrawable.goodMorningDrawable, items)
                    // Checks that no picture appears twice in the good-morning list.
                    assertEquals("each picture once", items.size, items.map { it.resource }.toSet().size)
                }
                "FESTIVALS" -> assertEquals(server!!.baseUrl() + "images/" + name(0, 1), items[0].url)
                "ENGLISH_QUOTES", "HINDI_QUOTES" -> {
                    val quotes = if (type == "HINDI_QUOTES") R.array.quotes_hindi else R.array.quotes_english
                    assertEquals(app.resources.getStringArray(quotes)[day - 1], quote.text.toString())
                    assertEquals(View.VISIBLE, quote.visibility)
                }
            }
        }
    }

    @Test
    fun greetingDetailsShowSavedMessageLogoAndNameAndShareToWhatsApp() {
        // Premium (from a held subscription, through the splash screen's history check) shows the
        // logo and company name on the greeting.
        BillingClient.addTestPurchase(Plan.SKU_MONTHLY_PLAN, System.currentTimeMillis(), true)
        // The splash screen's purchase-history check is what marks the user premium here.
        Robolectric.buildActivity(SplashActivity::class.java).setup(); idle()
        // A wide logo, to tell it from the square placeholder once loaded.
        val logo = File.createTempFile("logo", ".jpg").also { it.deleteOnExit();  ImageIO.write(BufferedImage(64, 16, BufferedImage.TYPE_INT_RGB), "jpg", it) }
        Singleton.getAppPrefInstance(app).apply { name = "Rao Stores"; photoUri = Uri.fromFile(logo).toString() }
        // Granted so the detail screen may write the shared picture.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Robolectric has no media store: the image inserted first is written here.
        val picture = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1)
        val image = ByteArrayOutputStream()
        // Bytes written to that content URI are captured in image, so the test can see a picture
        // was saved.
        shadowOf(app.contentResolver).registerOutputStream(picture, image)

        val list = openList("GOOD_MORNING")
        list.items(); idle()
        // Taps the second good-morning item.
        list.list().getChildAt(1).performClick()
        val tap = shadowOf(list).nextStartedActivity
        assertEquals(GreetingDetailsActivity::class.java.name, tap.component!!.className)
        // Intent(tap) copies the started intent, so each details screen gets the same extras.
        fun details() = Robolectric.buildActivity(GreetingDetailsActivity::class.java, Intent(tap))
            .setup().get().also { idle() }

        val first = details()
        val message = first.findViewById<TextView>(R.id.etMessage)
        // Before any edit the good-morning type starts from the default message.
        assertEquals(app.getString(R.string.default_gm_msg), message.text.toString())
        assertEquals("Rao Stores", first.findViewById<TextView>(R.id.name).text.toString())
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.llCompanyNameLogo).visibility)
        val logoView = first.findViewById<ImageView>(R.id.logo)
        // True only once a bitmap wider than tall is shown, that is, once the logo file has
        // loaded.
        val loaded = { (logoView.drawable as? BitmapDrawable)?.bitmap?.let { it.width > it.height } == true }
        TestSupport.waitFor(loaded)
        assertTrue(loaded())

        message.text = "Fresh bread from 7 am"
        first.findViewById<View>(R.id.btnShare).performClick(); idle()
        val share = shadowOf(first).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        // The share intent is addressed to WhatsApp by package name.
        assertEquals("com.whatsapp", share.`package`)
        assertEquals("Fresh bread from 7 am", share.getStringExtra(Intent.EXTRA_TEXT))
        // The shared stream is the media URI with id 1, the one whose output was captured above.
        assertEquals(picture, share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        assertTrue(image.size() > 0)

        // The edited message is what this type starts from next time.
        assertEquals("Fresh bread from 7 am", details().findViewById<TextView>(R.id.etMessage).text.toString())
    }

    @Test
    fun festivalImagesFromTodayOnInDateOrderThenTheBuiltInOnes() {
        val today = Calendar.getInstance()
        // On the first or last day of the year, yesterday or tomorrow is left out, since its
        // day-month name would fall in another year.
        val hasYesterday = today[Calendar.DAY_OF_YEAR] > 1
        val hasTomorrow = today[Calendar.DAY_OF_YEAR] < today.getActualMaximum(Calendar.DAY_OF_YEAR)
        // The server lists names alphabetically: today's 10 before today's 2.
        val names = listOfNotNull(name(0, 10), name(0, 2), if (hasTomorrow) name(1, 1) else null,
            if (hasYesterday) name(-1, 1) else null)
        server = TestSupport.startServer(*names.toTypedArray())
        // Expected order: today's pictures in number order (2 before 10), then tomorrow's, then
        // the built-ins; yesterday's picture is left out.
        val expected = listOfNotNull(name(0, 2), name(0, 10), if (hasTomorrow) name(1, 1) else null)
            .map { GreetingModel(null, server!!.baseUrl() + "images/" + it) } + GreetingsDrawable.festivalDrawable
        assertEquals(expected, openList("FESTIVALS").items())

        // With the server gone only the built-in ones are listed.
        server!!.stop()
        // With the server stopped only the built-ins remain, and the progress bar must still be
        // hidden.
        val screen = openList("FESTIVALS")
        assertEquals(GreetingsDrawable.festivalDrawable, screen.items())
        assertEquals(View.GONE, screen.findViewById<View>(R.id.progress_bar).visibility)
    }

    @Test
    fun greetingModelSurvivesAParcelWithAndWithoutAResource() {
        // One model has only a resource and one only a URL, so each nullable field is written and
        // read as null.
        for (model in listOf(GreetingModel(R.drawable.gm1, null), GreetingModel(null, "http://localhost/images/5_3_1.jpg"))) {
            val parcel = Parcel.obtain()
            parcel.writeParcelable(model, 0)
            // Rewinds the parcel so the read starts at the written model.
            parcel.setDataPosition(0)
            assertEquals(model, parcel.readParcelable<GreetingModel>(GreetingModel::class.java.classLoader))
            parcel.recycle()
        }
    }
}
