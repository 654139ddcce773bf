/*
 * Shows a screen of app tiles; a tap opens the matching app when it is installed, or otherwise its
 * store page through a view intent. The data binding layout gets the activity so that its views
 * can call onClick. Every tap is first tracked under one analytics event, with the tile's label as
 * the "Click" value.
 */
package com.belvilia.vas

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil

import com.belvilia.BaseActivity
import com.belvilia.R
import com.belvilia.databinding.ActivityVasBinding
import com.belvilia.utils.MixPanelUtils

import org.json.JSONObject

class VasActivity : BaseActivity() {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (supportActionBar != null) {
            supportActionBar!!.hide()
        }
        // databinding layout file
        val binding = DataBindingUtil.setContentView<ActivityVasBinding>(
            this,
            R.layout.activity_vas
        )
        binding.vasActivity = this
    }

    private fun intentUrl(url:String,pkgName:String?,value:String){
        MixPanelUtils.track(this@VasActivity, "GST, Loans & Compliance Services",JSONObject().put("Click", value))
        // A null package name skips the installed check and always opens the URL.
        if (pkgName!=null&&appInstalledOrNot(pkgName)) {
            startActivity(packageManager.getLaunchIntentForPackage(pkgName))
        } else {
            val intent=Intent(Intent.ACTION_VIEW)
            intent.data=Uri.parse(url)
            startActivity(intent)
        }
    }

    /**
     * A NameNotFoundException means the package is not installed.
     */
    private fun appInstalledOrNot(pkgName: String): Boolean {
        return try {
            // Only whether this call throws matters; the returned package info is discarded.
            packageManager.getPackageInfo(pkgName, PackageManager.GET_ACTIVITIES)
            true
        } catch (ignored: PackageManager.NameNotFoundException) {
            false
        }
    }

    fun onClick(view: View) {
        // Views whose ids are not listed here do nothing when tapped.
        when (view.id) {

            // For example, tapping llGstinSearch tracks "GSTIN Search", then launches
            // com.gstinsearch if installed, or else opens its store link.
            R.id.llGstinSearch-> intentUrl("https://play.google.com/store/apps/details?id=com.gstinsearch","com.gstinsearch","GSTIN Search")

            R.id.llLeadManager-> intentUrl("https://play.google.com/store/apps/details?id=com.crm.leadmanager","com.crm.leadmanager","Lead Manager")

            R.id.llBookKeeper-> intentUrl("https://play.google.com/store/apps/details?id=com.bookkeeper","com.bookkeeper","Book Keeper")

            R.id.llCashManager-> intentUrl("https://play.google.com/store/apps/details?id=com.cashdrawer","com.cashdrawer","Cash Manager")

            R.id.llChequeManager-> intentUrl("https://play.google.com/store/apps/details?id=com.chequebookmanager","com.chequebookmanager","Cheque Manager")

            R.id.llChequePrinting-> intentUrl("https://play.google.com/store/apps/details?id=com.chequeprinting","com.chequeprinting","Cheque Printing")

        }
    }

}
