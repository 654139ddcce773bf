/*
 * Collects a health insurance request form, validates it, and passes the values to the view model
 * for sending. The contact fields are prefilled from saved preferences. The activity registers
 * itself as the view model's listener, so the view model drives progress, toasts, analytics and
 * closing the screen through these listener methods. validateFieldAndSubmit stops at the first
 * failing check and shows its error, and it submits only after every field passes and a network is
 * available.
 */
package com.belvilia.vas.goodhealthinsurance

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Patterns
import android.view.MenuItem
import android.view.View
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.belvilia.R
import com.belvilia.databinding.ActivityGoodHealthInsuranceBinding
import com.belvilia.utils.MixPanelUtils
import com.belvilia.utils.Singleton
import com.belvilia.utils.Utils

import org.json.JSONObject

class GoodHealthInsuranceActivity : AppCompatActivity(),GoodHealthInsuranceListener {

    /**
     * Set in onCreate; the other methods force-unwrap it, so they rely on onCreate having run.
     */
    var viewModel: GoodHealthInsuranceViewModel?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<ActivityGoodHealthInsuranceBinding>(
            this,
            R.layout.activity_good_health_insurance
        )
        // Kept by the provider, the view model survives rotation, so a pending answer reaches the
        // screen that is shown.
        viewModel= ViewModelProvider(this).get(GoodHealthInsuranceViewModel::class.java)
        viewModel!!.goodHealthInsuranceListener=this

        binding.viewModel=viewModel
        binding.activity=this

        setActionbar()
        initDataHelper()
    }

    fun setActionbar(){
        // Requires a theme that provides an action bar; a null bar throws here.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title="GoodHealth"
    }

    fun initDataHelper(){

        // The two-argument fromHtml with FROM_HTML_MODE_LEGACY exists from API 24, so older
        // versions use the one-argument form; both render the string resources as styled text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            findViewById<AppCompatTextView>(R.id.tvHealthTxt1).text =
                Html.fromHtml(getString(R.string.goodhealthtxt1),Html.FROM_HTML_MODE_LEGACY)

            findViewById<AppCompatTextView>(R.id.tvHealthTxt2).text =
                Html.fromHtml(getString(R.string.goodhealthtxt2),Html.FROM_HTML_MODE_LEGACY)

        }else{


            findViewById<AppCompatTextView>(R.id.tvHealthTxt1).text =
                Html.fromHtml(getString(R.string.goodhealthtxt1))

            findViewById<AppCompatTextView>(R.id.tvHealthTxt2).text =
                Html.fromHtml(getString(R.string.goodhealthtxt2))

        }

        // Only the three contact fields are prefilled; the business name always starts empty, and
        // the user can edit all of them.
        val name = Singleton.getAppPrefInstance(this).name

        val email = Singleton.getAppPrefInstance(this).email

        val phone = Singleton.getAppPrefInstance(this).phone

        findViewById<AppCompatEditText>(R.id.etContactPerName).setText(name)

        findViewById<AppCompatEditText>(R.id.etContactPerEmail).setText(email)

        findViewById<AppCompatEditText>(R.id.etContactPerPhone).setText(phone)
    }


    /**
     * Each check runs only if the earlier ones passed, so only one field shows an error at a time.
     * For example, a blank business name marks only that field, even if the email is also invalid.
     * A phone of "98765" has length 5, which is under 10 and gets the length error; only the
     * length is checked.
     */
    override fun validateFieldAndSubmit() {
        val bussName = findViewById<AppCompatEditText>(R.id.etBusinessName).text.toString().trim()

        val contPerName = findViewById<AppCompatEditText>(R.id.etContactPerName).text.toString().trim()

        val contPerEmail = findViewById<AppCompatEditText>(R.id.etContactPerEmail).text.toString().trim()

        val contPerPhone = findViewById<AppCompatEditText>(R.id.etContactPerPhone).text.toString().trim()

        // Stays empty if no radio button is checked, and the empty value is still submitted.
        var looking_for = ""

        if (bussName.isBlank()) {
            findViewById<AppCompatEditText>(R.id.etBusinessName).error = "Business name can't be empty"
        }else if (contPerName.isBlank()) {
            findViewById<AppCompatEditText>(R.id.etContactPerName).error = "Contact person name can't be empty"
        }
        else if (contPerEmail.isBlank()) {
            findViewById<AppCompatEditText>(R.id.etContactPerEmail).error = "Contact person email can't be empty"
        } else if (!Patterns.EMAIL_ADDRESS.matcher(contPerEmail).matches()) {
            findViewById<AppCompatEditText>(R.id.etContactPerEmail).error = getString(R.string.invalid_email_format)
        }else if (contPerPhone.isBlank()) {
            findViewById<AppCompatEditText>(R.id.etContactPerPhone).error = "Contact person phone can't be empty"
        } else if (contPerPhone.length < 10) {
            findViewById<AppCompatEditText>(R.id.etContactPerPhone).error = getString(R.string.phone_num_length)
        }else if (!Utils.isNetworkAvailable(this)) {
            val message = getString(R.string.connect_internet)
            showToastMessage(message)
        }

        else {

            // The buttons are checked in this order, and the first checked one supplies its label
            // text as the value.
            if (findViewById<RadioButton>(R.id.rbAssetProtection).isChecked){

                looking_for = findViewById<RadioButton>(R.id.rbAssetProtection).text.toString()

            }else if (findViewById<RadioButton>(R.id.rbHealthBenefits).isChecked){

                looking_for = findViewById<RadioButton>(R.id.rbHealthBenefits).text.toString()

            }else if (findViewById<RadioButton>(R.id.rbAssetsHealthBenefitsBoth).isChecked){

                looking_for = findViewById<RadioButton>(R.id.rbAssetsHealthBenefitsBoth).text.toString()

            }



            // The values are sent already trimmed.
            viewModel!!.submitData(bussName,contPerName,contPerEmail,contPerPhone,looking_for)
        }
    }



    override fun showProgress() {
        // rlProgress is the loading overlay; hideProgress sets it to GONE, so it takes no layout
        // space when hidden.
        findViewById<RelativeLayout>(R.id.rlProgress).visibility = View.VISIBLE
    }

    override fun hideProgress() {
        findViewById<RelativeLayout>(R.id.rlProgress).visibility = View.GONE
    }

    /**
     * An Int is treated as a string resource id, turned into text, and passed through the String
     * branch again; any other type shows nothing. For example, R.string.request_submitted becomes
     * its text and is then toasted.
     */
    override fun showToastMessage(message: Any) {
        when (message) {
            is String -> Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            is Int -> {
                val msg = getString(message)
                showToastMessage(msg)
            }
        }
    }

    override fun finishActivity() {
        // Closing goes through onBackPressed, the same path as the up arrow.
        onBackPressed()
    }

    override fun mixpanel(value: String) {
        // Receives outcome labels such as "SUCCESS" or "FAILURE" as the "API Response" property.
        MixPanelUtils.track(this@GoodHealthInsuranceActivity, "Good Health",JSONObject().put("API Response", value))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {


            // The up arrow behaves exactly like the back button.
            android.R.id.home -> {
                onBackPressed()
                return true
            }

        }
        return super.onOptionsItemSelected(item)
    }



}
