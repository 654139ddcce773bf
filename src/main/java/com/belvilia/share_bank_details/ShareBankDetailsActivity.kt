/*
 * Fills the five binding variables from AppPref once, and after that reads only the edit fields.
 * Each button first saves the fields through saveDetails, so both share paths read what was just
 * typed back out of AppPref. Share Account sends a text block and a bundled background to
 * GreetingDetailsActivity. Share QR checks the UPI id, asks for storage permission through
 * BaseActivity's requestPermission, renders a QR code to a PNG file and sends its path. When the
 * permission has to be asked for, the flow resumes in isPermissionGranted, which calls shareQrCode
 * again.
 */
package com.belvilia.share_bank_details

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import com.belvilia.BaseActivity
import com.belvilia.R
import com.belvilia.databinding.ActivityShareBankDetailsBinding
import com.belvilia.greeting.GreetingDetailsActivity
import com.belvilia.greeting.GreetingModel
import com.belvilia.greeting.GreetingType
import com.belvilia.utils.Keys
import com.belvilia.utils.Singleton
import com.belvilia.utils.Utils
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter

import java.io.File
import java.io.FileOutputStream

/**
 * Keeps the bank account and UPI details in AppPref and shares them through the greeting details
 * screen: the account as text over a background, the UPI id as a QR code image.
 */
class ShareBankDetailsActivity : BaseActivity() {
    private lateinit var binding: ActivityShareBankDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_share_bank_details)
        val appPref = Singleton.getAppPrefInstance(this)
        binding.accountName = appPref.getAccountName()
        binding.accountNumber = appPref.getAccountNumber()
        binding.ifscCode = appPref.getIFSCCode()
        binding.branchName = appPref.getBranchName()
        binding.upiId = appPref.getUpiId()
        // Full invalidation writes all five edit fields now, so they show the stored values before
        // anything can read them back.
        binding.executePendingBindings()

        binding.imgViewBack.setOnClickListener { finish() }
        binding.btnSave.setOnClickListener {
            saveDetails()
            Toast.makeText(this, "Bank details saved", Toast.LENGTH_SHORT).show()
        }
        binding.btnShareAccount.setOnClickListener {
            // Saving first means accountDetails, which reads from AppPref, matches what is in the
            // fields.
            saveDetails()
            val intent = Intent(this, GreetingDetailsActivity::class.java)
            intent.putExtra(Keys.PARAM_GREETING_TYPE, GreetingType.SHARE_ACCOUNT.name)
            intent.putExtra(Keys.PARAM_ACCOUNT_DETAILS, accountDetails())
            // For this type the model carries a drawable and no file path; the QR path passes the
            // reverse.
            intent.putExtra(Keys.PARAM_RESOURCE, GreetingModel(R.drawable.bg_random1, null))
            startActivity(intent)
        }
        binding.btnShareQrCode.setOnClickListener {
            saveDetails()
            shareQrCode()
        }
    }

    private fun saveDetails() {
        val appPref = Singleton.getAppPrefInstance(this)
        appPref.setAccountName(binding.etAccountName.text.toString().trim())
        appPref.setAccountNumber(binding.etAccountNumber.text.toString().trim())
        appPref.setIFSCCode(binding.etIfscCode.text.toString().trim())
        appPref.setBranchName(binding.etBranchName.text.toString().trim())
        appPref.setUpiId(binding.etUpiId.text.toString().trim())
    }

    private fun accountDetails(): String {
        val appPref = Singleton.getAppPrefInstance(this)
        // orEmpty turns a never-saved value into an empty string, so that line reads for example
        // "IFSC Code: " rather than "IFSC Code: null".
        return "Account Name: " + appPref.getAccountName().orEmpty() +
                "\nAccount Number: " + appPref.getAccountNumber().orEmpty() +
                "\nIFSC Code: " + appPref.getIFSCCode().orEmpty() +
                "\nBranch: " + appPref.getBranchName().orEmpty() +
                "\nUPI ID: " + appPref.getUpiId().orEmpty()
    }

    /**
     * Draws the UPI id as a QR code into the app's files and opens the details screen with it.
     * Without storage permission it asks first, and isPermissionGranted comes back here.
     */
    private fun shareQrCode() {
        val upiId = Singleton.getAppPrefInstance(this).getUpiId()
        // The check uses the value just saved, so a blank field stops here with an error shown on
        // the field itself.
        if (upiId.isNullOrBlank()) {
            binding.etUpiId.error = "Enter your UPI ID"
            Toast.makeText(this, "Enter your UPI ID to make a QR code", Toast.LENGTH_SHORT).show()
            return
        }
        // False means the permission is not held and is being asked for; the QR code is then made
        // when isPermissionGranted calls back.
        if (!requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Keys.SHARE_QRCODE_REQUEST)) {
            return
        }
        // The payload is a upi pay link carrying the id as pa; the bitmap below takes its size
        // from the matrix, not from the 512 asked for.
        val matrix = QRCodeWriter().encode("upi://pay?pa=$upiId", BarcodeFormat.QR_CODE, 512, 512)
        val bitmap = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        for (x in 0 until matrix.width) {
            for (y in 0 until matrix.height) {
                // Each set module is drawn opaque black and each clear one opaque white.
                bitmap.setPixel(x, y, if (matrix.get(x, y)) Color.BLACK else Color.WHITE)
            }
        }
        val fileName = "UPI_QR_CODE.png"
        // With isDownload false, getDirectoryPath gives a file in filesDir, or null when the
        // folder can't be made, in which case the file is built there directly. The name is fixed,
        // so each share overwrites the previous file.
        val file = Utils.getDirectoryPath(this, fileName, false) ?: File(filesDir, fileName)
        // use closes the stream even when compress throws.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val intent = Intent(this, GreetingDetailsActivity::class.java)
        intent.putExtra(Keys.PARAM_GREETING_TYPE, GreetingType.SHARE_QR_CODE.name)
        intent.putExtra(Keys.PARAM_ACCOUNT_DETAILS, "Scan to pay with UPI\nUPI ID: $upiId")
        intent.putExtra(Keys.PARAM_RESOURCE, GreetingModel(null, file.absolutePath))
        startActivity(intent)
    }

    override fun isPermissionGranted(isGranted: Boolean, permission: String?, requestCode: Int) {
        // Only a granted SHARE_QRCODE_REQUEST resumes the share; a denial, or any other request
        // code, shows the denied toast.
        if (requestCode == Keys.SHARE_QRCODE_REQUEST && isGranted) {
            shareQrCode()
        } else {
            Toast.makeText(this, "Permission Denied. ", Toast.LENGTH_SHORT).show()
        }
    }
}
