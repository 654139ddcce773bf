/*
 * Runs the LendingKart form screen. It inflates a data-bound layout and binds the view model,
 * itself and an empty LendingKart record to it. It also registers itself as the view model's
 * listener. On submit it hands the record, three views found by id and the authorize checkbox
 * state to the view model's validate. The listener methods then set field errors, show toasts,
 * toggle the progress overlay, log a tracking event or close the screen.
 */
package com.belvilia.vas.lendingkart

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.belvilia.R
import com.belvilia.databinding.ActivityLendingKartBinding
import com.belvilia.utils.MixPanelUtils
import org.json.JSONObject

class LendingKartActivity : AppCompatActivity(), LendingKartListener {
    /**
     * Closes through onBackPressed, so it takes the same path as the back key and the up arrow.
     */
    override fun finishActivity() {
        onBackPressed()
    }

    // id is the view id of the edit text that shows the error
    override fun setError(id: Int, message: String) {
        findViewById<AppCompatEditText>(id).error = message
    }

    /**
     * A String is shown as it is and an Int is read as a string resource id; any other type shows
     * nothing.
     */
    override fun showToastMessage(message: Any) {
        if (message is String)
            Toast.makeText(this, message.toString(), Toast.LENGTH_SHORT).show()
        else if (message is Int)
            Toast.makeText(this, getString(message), Toast.LENGTH_SHORT).show()
    }




    var binding: ActivityLendingKartBinding? = null
    var viewModel: LendingKartViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lending_kart)

        // Kept by the provider, the view model survives rotation, so a pending answer reaches the
        // screen that is shown.
        viewModel = ViewModelProvider(this).get(LendingKartViewModel::class.java)
        viewModel!!.lendingKartListener = this

        binding!!.viewModel = viewModel!!
        binding!!.activity = this

        setActionbar()

        // Must run after the binding is set; submit dereferences binding.lendingkart with !!, so
        // it relies on this empty record.
        initDataHelper()
    }

    fun initDataHelper() {
        binding!!.lendingkart = LendingKart("", "", "",  "", "", "")
    }
    fun setActionbar() {
        val actionBar = supportActionBar
        // Throws if the theme has no action bar; the up arrow enabled here arrives in
        // onOptionsItemSelected as android.R.id.home.
        actionBar!!.setDisplayHomeAsUpEnabled(true)
        actionBar.title = "LendingKart"
    }

    override fun submit() {
        viewModel!!.validate(binding!!.lendingkart!!,findViewById(R.id.spBusiness), findViewById(R.id.spTurnover), findViewById(R.id.spAgeOfBusiness),findViewById<AppCompatCheckBox>(R.id.cbAuthorize).isChecked)
    }

    override fun showProgress() {
        findViewById<RelativeLayout>(R.id.rlProgress).visibility = View.VISIBLE
    }

    override fun hideProgress() {
        findViewById<RelativeLayout>(R.id.rlProgress).visibility = View.GONE
    }

    override fun mixpanel(value: String) {
        MixPanelUtils.track(this, "Lending Kart", jsonObject = JSONObject().put("API Response", value))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }
}
