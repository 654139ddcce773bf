/*
 * Drives the profile, bank details and business card activities under Robolectric and checks that
 * typed values reach the preference object from Singleton.getAppPrefInstance and come back into
 * the fields on a fresh launch. The helpers open an activity and drain the main looper, tap a view
 * and drain again, type into EditTexts by id, and read field texts in id order. Screens are
 * chained by taking the intent the previous activity recorded as started and opening the target
 * activity with it, so any extras it carried reach the next screen.
 */
package com.belvilia

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.provider.OpenableColumns
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import com.belvilia.businesscard.BusinessCardActivity
import com.belvilia.greeting.GreetingDetailsActivity
import com.belvilia.greeting.GreetingModel
import com.belvilia.profile.ProfileActivity
import com.belvilia.share_bank_details.ShareBankDetailsActivity
import com.belvilia.utils.Singleton
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The profile, share bank details and business card screens. */
@RunWith(RobolectricTestRunner::class)
class ProfileScreensTest {
    /**
     * Both getters are re-evaluated on every access, so each assertion reads the preferences as
     * the activities have just written them.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val pref get() = Singleton.getAppPrefInstance(app)

    /**
     * Runs everything queued on the main looper now; clicks and results that post work need this
     * before any assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Runs before each test.
     */
    @Before
    fun freshFileProvider() = TestSupport.forgetFileProviderRoots()

    /**
     * setup() drives the activity through create, start and resume, and visible() attaches its
     * window so views are laid out; render() in the card test needs those laid-out sizes.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T {
        val a = Robolectric.buildActivity(type, intent).setup().visible().get()
        idle()
        return a
    }

    private fun Activity.tap(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    /**
     * Each pair is a view id and its text, and setText replaces whatever the field held.
     */
    private fun Activity.type(vararg fields: Pair<Int, String>) =
        fields.forEach { (id, text) -> findViewById<EditText>(id).setText(text) }

    /**
     * Returns the texts in the order of the ids given, so comparing against a values list checks
     * field by field.
     */
    private fun Activity.fieldTexts(vararg ids: Int) =
        ids.map { findViewById<TextView>(it).text.toString() }

    /**
     * The order matches the values list and the order of the preference getters in the assertion
     * below.
     */
    private val profileIds = intArrayOf(R.id.etName, R.id.etEmail, R.id.etPhone, R.id.etAddress,
        R.id.etWebsite, R.id.etNotes)
    private val bankIds = intArrayOf(R.id.etAccountName, R.id.etAccountNumber, R.id.etIfscCode,
        R.id.etBranchName, R.id.etUpiId)

    @Test
    fun profileFromEditorDrawerEditsAndKeepsTheFields() {
        val editor = open(MainActivity::class.java)
        // The click only records the started intent; nothing is launched until open() is called
        // with it.
        editor.findViewById<View>(R.id.navData).findViewById<View>(R.id.tvManageProfile).performClick()
        idle()
        val started = shadowOf(editor).nextStartedActivity
        assertEquals(ProfileActivity::class.java.name, started.component!!.className)

        val profile = open(ProfileActivity::class.java, started)
        val values = listOf("Asha Stores", "asha@example.com", "98765 43210", "12 Market Road",
            "asha.example.com", "Open 9 to 9")
        profile.type(*profileIds.zip(values).toTypedArray())
        // Two trailing spaces are added to the name, but the expected values lack them, so the
        // save must trim.
        profile.findViewById<EditText>(R.id.etName).append("  ") // saved trimmed
        profile.tap(R.id.btnSave)
        assertEquals("Profile saved", ShadowToast.getTextOfLatestToast())
        assertTrue(profile.isFinishing)
        assertEquals(values, listOf(pref.getName(), pref.getProfileEmail(), pref.getPhone(),
            pref.getAddress(), pref.getWebsite(), pref.getNotes()))
        // The sign-in email stays empty: the profile email is held in its own preference.
        assertEquals("", pref.getEmail()) // the sign-in email is not the profile email

        // A newly opened profile screen must load the saved values back into the same fields.
        assertEquals(values, open(ProfileActivity::class.java).fieldTexts(*profileIds))
    }

    @Test
    fun profileLogoButtonPicksWhenNoneAndRemovesWhenSet() {
        val profile = open(ProfileActivity::class.java)
        profile.tap(R.id.imgAddRemove)
        // The activity starts a chooser that wraps the actual pick intent in EXTRA_INTENT.
        val chooser = shadowOf(profile).nextStartedActivityForResult
        val pick = chooser.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        assertEquals("image/*", pick.type)

        val logo = Uri.parse("content://media/external/images/media/7")
        // Returning RESULT_OK with a data URI on the chooser intent acts as the user picking that
        // image.
        shadowOf(profile).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(logo))
        idle()
        // Cleared so that the next check sees only what the second tap starts.
        shadowOf(profile).clearNextStartedActivities()
        assertEquals(logo.toString(), pref.getPhotoUri())
        profile.tap(R.id.imgAddRemove) // a logo is set: the button removes it, no picker
        assertNull(shadowOf(profile).nextStartedActivity)
        // Either null or empty counts as removed.
        assertTrue(pref.getPhotoUri().isNullOrEmpty())
    }

    @Test
    fun bankDetailsAreKeptAndShareAccountOpensDetailsWithThem() {
        val values = listOf("Asha Stores", "001122334455", "SBIN0001234", "Pune Camp", "asha@upi")
        var bank = open(ShareBankDetailsActivity::class.java)
        bank.type(*bankIds.zip(values).toTypedArray())
        bank.tap(R.id.btnSave)
        assertEquals("Bank details saved", ShadowToast.getTextOfLatestToast())
        assertEquals(values, listOf(pref.getAccountName(), pref.getAccountNumber(),
            pref.getIFSCCode(), pref.getBranchName(), pref.getUpiId()))

        // Reopening proves the values were stored and are loaded again.
        bank = open(ShareBankDetailsActivity::class.java)
        assertEquals(values, bank.fieldTexts(*bankIds))
        bank.tap(R.id.btnShareAccount)
        val started = shadowOf(bank).nextStartedActivity
        assertEquals(GreetingDetailsActivity::class.java.name, started.component!!.className)
        val details = open(GreetingDetailsActivity::class.java, started)
        val message = details.findViewById<TextView>(R.id.etMessage).text.toString()
        // One "Label: value" line per field, joined by newlines, in a fixed order.
        assertEquals("Account Name: Asha Stores\nAccount Number: 001122334455\nIFSC Code: " +
            "SBIN0001234\nBranch: Pune Camp\nUPI ID: asha@upi", message)
    }

    /**
     * Native graphics are needed so the QR bitmap holds real pixels for the decoder.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun shareQrAsksForStorageThenOpensDetailsWithTheQrImageAndNeedsAUpiId() {
        val details = GreetingDetailsActivity::class.java.name
        val bank = open(ShareBankDetailsActivity::class.java)
        // With an empty UPI id the tap shows a toast and a field error and starts nothing.
        bank.tap(R.id.btnShareQrCode) // no UPI id yet
        assertEquals("Enter your UPI ID to make a QR code", ShadowToast.getTextOfLatestToast())
        assertEquals("Enter your UPI ID", bank.findViewById<EditText>(R.id.etUpiId).error.toString())
        assertNull(shadowOf(bank).nextStartedActivity)

        bank.type(R.id.etUpiId to "asha@upi")
        bank.tap(R.id.btnShareQrCode)
        // With a UPI id the first tap only asks for storage permission; the details screen must
        // not open yet.
        val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
        assertEquals(permission, shadowOf(bank).lastRequestedPermission.requestedPermissions[0])
        assertNotEquals(details, shadowOf(bank).nextStartedActivity?.component?.className)
        // The permission is granted first, then the result is delivered with the request code the
        // activity used.
        shadowOf(app).grantPermissions(permission)
        bank.onRequestPermissionsResult(shadowOf(bank).lastRequestedPermission.requestCode,
            arrayOf(permission), intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle()

        val started = shadowOf(bank).nextStartedActivity
        assertEquals(details, started.component!!.className)
        // The url of the GreetingModel extra is a file path to the QR image.
        val file = File(started.getParcelableExtra<GreetingModel>("param_resource")!!.url!!)
        val qr = file.readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        // getPixels fills ARGB ints row by row, which RGBLuminanceSource turns into luminance for
        // the ZXing reader.
        val pixels = IntArray(qr.width * qr.height)
        qr.getPixels(pixels, 0, qr.width, 0, 0, qr.width, qr.height)
        val source = RGBLuminanceSource(qr.width, qr.height, pixels)
        // The decoded payload is a UPI pay URI whose pa parameter is the typed id.
        assertEquals("upi://pay?pa=asha@upi",
            QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text)
        assertEquals("Scan to pay with UPI\nUPI ID: asha@upi",
            open(GreetingDetailsActivity::class.java, started).findViewById<TextView>(R.id.etMessage).text.toString())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun businessCardsShowTheProfileAndShareButtonNSendsCardN() {
        // The profile is stored before the card screen opens, so the cards are filled from it.
        pref.setName("Asha Stores")
        pref.setProfileEmail("asha@example.com")
        pref.setPhone("98765 43210")
        pref.setAddress("12 Market Road")
        val cards = open(BusinessCardActivity::class.java)
        fun text(name: String) =
            cards.findViewById<TextView>(cards.resources.getIdentifier(name, "id", app.packageName)).text.toString()
        // Eleven card layouts, with ids suffixed 0 to 10, each show the same four profile texts.
        for (i in 0..10) {
            assertEquals(listOf("Asha Stores", "asha@example.com", "98765 43210", "12 Market Road"),
                listOf(text("compNamePos$i"), text("emailPos$i"), text("phonePos$i"), text("addressPos$i")))
        }

        val found = ArrayList<View>()
        // The share button for card 7 is found by its content description.
        cards.window.decorView.findViewsWithText(found, "Share card 7", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        found.single().performClick()
        idle()
        val chooser = shadowOf(cards).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/png", send.type)
        // The read-grant flag is needed so the receiving app can open the content URI.
        assertTrue(send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", uri.scheme)
        assertEquals("com.belvilia.fileprovider", uri.authority)
        // The provider resolves the URI to a file in the app's files that holds the image.
        val columns = arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)
        // The provider's display name is used as a file name inside filesDir, and its reported
        // size must equal that file's length.
        val (name, size) = app.contentResolver.query(uri, columns, null, null, null)!!
            .use { it.moveToFirst(); it.getString(0) to it.getLong(1) }
        val file = File(app.filesDir, name)
        assertEquals(file.length(), size)
        // Asking FileProvider for that file's URI must give back the same URI, tying the URI to
        // that file.
        assertEquals(uri, FileProvider.getUriForFile(app, "com.belvilia.fileprovider", file))
        val sent = file.readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }

        // Draws one card view into a bitmap of its laid-out size.
        fun render(n: Int): Bitmap {
            val card = cards.findViewById<View>(cards.resources.getIdentifier("card_layout$n", "id", app.packageName))
            return Bitmap.createBitmap(card.width, card.height, Bitmap.Config.ARGB_8888)
                .also { card.draw(Canvas(it)) }
        }
        // The sent image matches card 7 pixel for pixel but not card 6, so button n shares card n.
        assertTrue(sent.sameAs(render(7)))
        assertFalse(sent.sameAs(render(6)))
    }
}
