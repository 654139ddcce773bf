package com.belvilia.vas

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.Spinner
import com.android.billingclient.api.BillingClient
import com.belvilia.R
import com.belvilia.TestSupport
import com.belvilia.retrofit.APIInterface
import com.belvilia.retrofit.ApiClient
import com.belvilia.utils.Singleton
import com.belvilia.vas.goodhealthinsurance.GoodHealthInsuranceActivity
import com.belvilia.vas.lendingkart.LendingKartActivity
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.StandInServer
import java.net.InetAddress
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class VasTest {
    private val app = RuntimeEnvironment.getApplication()
    private var server: StandInServer? = null
    private var failing: HttpServer? = null

    @After
    fun tearDown() {
        server?.stop()
        failing?.stop(0)
        BillingClient.resetTestState()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun <T : Activity> open(type: Class<T>): T = Robolectric.buildActivity(type).setup().get().also { idle() }

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun Activity.error(id: Int) = findViewById<EditText>(id).error?.toString()
    private fun Activity.tapSubmit(): String? {
        ShadowToast.reset()
        findViewById<View>(R.id.btnSubmit).performClick()
        idle()
        return ShadowToast.getTextOfLatestToast()
    }

    private fun fillLendingKart(a: Activity) {
        a.type(R.id.etFName, "Asha"); a.type(R.id.etLName, "Rao")
        a.type(R.id.etEmailId, "asha@example.com"); a.type(R.id.etPhone, "9876543210")
        a.findViewById<Spinner>(R.id.spBusiness).setSelection(1)
        a.findViewById<Spinner>(R.id.spTurnover).setSelection(2)
        a.findViewById<Spinner>(R.id.spAgeOfBusiness).setSelection(3)
        a.findViewById<CheckBox>(R.id.cbAuthorize).isChecked = true
        idle()
    }

    private fun fillGoodHealth(a: Activity) {
        a.type(R.id.etBusinessName, "Rao Stores"); a.type(R.id.etContactPerName, "Asha Rao")
        a.type(R.id.etContactPerEmail, "asha@example.com"); a.type(R.id.etContactPerPhone, "9876543210")
        a.findViewById<RadioButton>(R.id.rbHealthBenefits).isChecked = true
    }

    @Test
    fun servicesTilesOpenTheInstalledAppElseItsStorePage() {
        val pm = shadowOf(app.packageManager)
        pm.installPackage(PackageInfo().apply {
            packageName = "com.bookkeeper"
            applicationInfo = ApplicationInfo().apply { packageName = "com.bookkeeper" }
        })
        val main = ComponentName("com.bookkeeper", "com.bookkeeper.Main")
        pm.addActivityIfNotPresent(main)
        pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })

        val vas = open(VasActivity::class.java)
        val tiles = mapOf(R.id.llGstinSearch to "com.gstinsearch", R.id.llLeadManager to "com.crm.leadmanager",
            R.id.llBookKeeper to "com.bookkeeper", R.id.llCashManager to "com.cashdrawer",
            R.id.llChequeManager to "com.chequebookmanager", R.id.llChequePrinting to "com.chequeprinting")
        for ((tile, pkg) in tiles) {
            vas.findViewById<View>(tile).performClick()
            val sent = shadowOf(vas).nextStartedActivity
            if (pkg == "com.bookkeeper") {
                assertEquals(main, sent.component)
            } else {
                assertEquals(Intent.ACTION_VIEW, sent.action)
                assertEquals("https://play.google.com/store/apps/details?id=$pkg", sent.dataString)
            }
        }
    }

    @Test
    fun filledLendingKartFormIsSubmittedAndCloses() {
        server = TestSupport.startServer()
        val form = open(LendingKartActivity::class.java)
        fillLendingKart(form)
        form.tapSubmit()
        TestSupport.waitFor { server!!.submissions().isNotEmpty() && form.isFinishing }
        val sent = server!!.submissions().single()
        assertEquals("/createticketforlendingkart", sent.path)
        assertEquals(mapOf("first_name" to "Asha", "last_name" to "Rao", "user_email" to "asha@example.com",
            "user_phone" to "9876543210", "age_of_business" to "12", "last_12_months_turnover" to "500000",
            "user_business_type" to "Proprietorship", "app_name" to "BK Business Marketing"), sent.fields)
        assertEquals("Data Inserted", ShadowToast.getTextOfLatestToast())
        assertTrue(form.isFinishing)
    }

    @Test
    fun filledGoodHealthFormIsSubmittedAndCloses() {
        Singleton.getAppPrefInstance(app).apply { name = "Asha Rao"; email = "asha@example.com" }
        server = TestSupport.startServer()
        val form = open(GoodHealthInsuranceActivity::class.java)
        // Name and email come from the profile; the phone is typed.
        assertEquals("Asha Rao", form.findViewById<EditText>(R.id.etContactPerName).text.toString())
        fillGoodHealth(form)
        form.tapSubmit()
        TestSupport.waitFor { form.isFinishing }
        assertEquals(listOf(StandInServer.Submission("/goodhealthapi", mapOf("businessname" to "Rao Stores",
            "user_name" to "Asha Rao", "user_email" to "asha@example.com", "user_phone" to "9876543210",
            "user_service_name" to "Health benefits", "app_name" to "BK Business Marketing"))), server!!.submissions())
        assertEquals(app.getString(R.string.request_submitted), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun partnerFormAnswerReachesTheScreenShownAfterARotation() {
        server = TestSupport.startServer()
        for ((type, fill) in listOf(LendingKartActivity::class.java to ::fillLendingKart,
                GoodHealthInsuranceActivity::class.java to ::fillGoodHealth)) {
            val screen = Robolectric.buildActivity(type).setup()
            fill(screen.get())
            screen.get().findViewById<View>(R.id.btnSubmit).performClick()
            screen.recreate() // while the answer is on its way
            TestSupport.waitFor { screen.get().isFinishing }
            assertTrue(type.simpleName, screen.get().isFinishing)
        }
    }

    @Test
    fun partnerFormsReportTheFirstMissingOrWrongFieldAndSendNothing() {
        server = TestSupport.startServer()
        val s = { id: Int -> app.getString(id) }
        val lk = open(LendingKartActivity::class.java)
        lk.tapSubmit(); assertEquals(s(R.string.first_name_cant_blank), lk.error(R.id.etFName))
        lk.type(R.id.etFName, "Asha"); lk.tapSubmit(); assertEquals(s(R.string.last_name_cant_blank), lk.error(R.id.etLName))
        lk.type(R.id.etLName, "Rao"); lk.tapSubmit(); assertEquals(s(R.string.email_id_cant_blank), lk.error(R.id.etEmailId))
        lk.type(R.id.etEmailId, "asha@"); lk.tapSubmit(); assertEquals(s(R.string.invalid_email_format), lk.error(R.id.etEmailId))
        lk.type(R.id.etEmailId, "asha@example.com"); lk.tapSubmit(); assertEquals(s(R.string.phone_num_cant_blank), lk.error(R.id.etPhone))
        lk.type(R.id.etPhone, "98765"); lk.tapSubmit(); assertEquals(s(R.string.phone_num_length), lk.error(R.id.etPhone))
        lk.type(R.id.etPhone, "9876543210")
        assertEquals(s(R.string.select_business_reg_as), lk.tapSubmit())
        lk.findViewById<Spinner>(R.id.spBusiness).setSelection(1)
        assertEquals(s(R.string.select_turnover), lk.tapSubmit())
        lk.findViewById<Spinner>(R.id.spTurnover).setSelection(1)
        assertEquals(s(R.string.select_age_of_buss), lk.tapSubmit())
        lk.findViewById<Spinner>(R.id.spAgeOfBusiness).setSelection(1)
        assertEquals(s(R.string.auth_lendingkart), lk.tapSubmit())

        val gh = open(GoodHealthInsuranceActivity::class.java)
        gh.tapSubmit(); assertEquals("Business name can't be empty", gh.error(R.id.etBusinessName))
        gh.type(R.id.etBusinessName, "Rao Stores"); gh.tapSubmit()
        assertEquals("Contact person name can't be empty", gh.error(R.id.etContactPerName))
        gh.type(R.id.etContactPerName, "Asha"); gh.tapSubmit()
        assertEquals("Contact person email can't be empty", gh.error(R.id.etContactPerEmail))
        gh.type(R.id.etContactPerEmail, "asha.example.com"); gh.tapSubmit()
        assertEquals(s(R.string.invalid_email_format), gh.error(R.id.etContactPerEmail))
        gh.type(R.id.etContactPerEmail, "asha@example.com"); gh.tapSubmit()
        assertEquals("Contact person phone can't be empty", gh.error(R.id.etContactPerPhone))
        gh.type(R.id.etContactPerPhone, "987654321"); gh.tapSubmit()
        assertEquals(s(R.string.phone_num_length), gh.error(R.id.etContactPerPhone))

        Thread.sleep(200); idle()
        assertTrue(server!!.submissions().isEmpty())
        assertFalse(lk.isFinishing || gh.isFinishing)
    }

    @Test
    fun partnerFormsShowServerErrorsAndFailuresAndStayOpen() {
        // A server that refuses every form with HTTP 400 and an error body.
        var errorBody = "{\"error\":true,\"message\":\"Phone number already registered\"}"
        failing = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/") { ex ->
                val body = errorBody.toByteArray()
                ex.sendResponseHeaders(400, body.size.toLong()); ex.responseBody.use { it.write(body) }
            }
            start()
        }
        System.setProperty("java.vm.name", "Dalvik")
        System.setProperty("partner.api.base.url", "http://localhost:${failing!!.address.port}/")
        val answers = mutableListOf<String?>()
        val forms = mutableListOf<Activity>()
        fun tryBoth() {
            for ((type, fill) in listOf(LendingKartActivity::class.java to ::fillLendingKart,
                    GoodHealthInsuranceActivity::class.java to ::fillGoodHealth)) {
                val form = open(type).also { forms += it }
                fill(form)
                form.tapSubmit()
                TestSupport.waitFor { ShadowToast.getTextOfLatestToast() != null }
                answers += ShadowToast.getTextOfLatestToast()
                assertTrue(form.findViewById<View>(R.id.rlProgress).visibility == View.GONE)
            }
        }
        tryBoth()
        errorBody = "<html><body>Bad Gateway</body></html>"
        tryBoth()
        // Nothing listens any more: the call fails.
        failing!!.stop(0)
        tryBoth()
        // LendingKart shows the error body's message; GoodHealth reads no error body.
        val unable = app.getString(R.string.unable_connect_server)
        assertEquals(listOf("Phone number already registered", unable, unable, unable,
            app.getString(R.string.server_not_responding), app.getString(R.string.server_not_responding)), answers)
        assertTrue(forms.none { it.isFinishing })
    }

    @Test
    fun csvReadDeliversTheRowsOrFailsOnAMissingAsset() {
        val activity = open(VasActivity::class.java)
        var rows: List<Array<String>>? = null
        var failed = false
        val listener = object : CsvRead.CsvReadListener {
            override fun readComplete(result: List<Array<String>>) { rows = result }
            override fun onFailure() { failed = true }
        }
        CsvRead(activity, listener, "test_rows.csv").execute()
        TestSupport.waitFor { rows != null }
        assertEquals(listOf(listOf("name", "city"), listOf("Asha Rao", "Pune, MH"), listOf("Ravi", "Delhi")),
            rows!!.map { it.toList() })

        CsvRead(activity, listener, "missing.csv").execute()
        TestSupport.waitFor { failed }
        assertTrue(failed)
    }

    @Test
    fun otherPartnerEndpointsAnswerThroughRetrofit() {
        server = TestSupport.startServer()
        val api = ApiClient.getClient().create(APIInterface::class.java)
        for (otp in listOf(api.getPhoneOtpResponse("9876543210").execute().body()!!,
                api.getEmailOtpResponse("asha@example.com").execute().body()!!)) {
            assertFalse(otp.error)
            assertTrue(otp.OTP, otp.OTP.matches(Regex("\\d{6}")))
        }
        val ticket = api.getVakilSearchResponse("Asha", "asha@example.com", "9876543210", "MG Road", "Pune",
            "India", "GST registration", "", "BK Business Marketing").execute()
        assertEquals("Data Inserted", ticket.body()!!.message)
        val sent = server!!.submissions().single()
        assertEquals("/createticket", sent.path)
        assertEquals("GST registration", sent.fields["user_service_name"])
        assertEquals("", sent.fields["user_coupon_code"])
    }
}
