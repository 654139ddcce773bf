/*
 * Fills the name, email, phone and address views of every card from the app preferences once in
 * onCreate. It also loads the stored photo uri into the logo views when one exists. The binding's
 * businessCard variable is this activity, which lets the layout call convertToImage. Sharing
 * renders a card's current on-screen view into a bitmap, writes it as a PNG and offers it through
 * a chooser via a FileProvider uri.
 */
package com.belvilia.businesscard

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil

import com.bumptech.glide.Glide
import com.belvilia.R
import com.belvilia.databinding.ActivityBusinessCardBinding
import com.belvilia.utils.Singleton
import com.belvilia.utils.Utils

import java.io.File
import java.io.FileOutputStream

/**
 * Shows eleven business card designs filled from the profile. Share button n calls
 * convertToImage(n), which shares card n as an image.
 */
class BusinessCardActivity : AppCompatActivity() {
    private lateinit var binding: ActivityBusinessCardBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_business_card)
        binding.businessCard = this
        binding.imgViewBack.setOnClickListener { finish() }

        val appPref = Singleton.getAppPrefInstance(this)
        val b = binding
        // Each list holds one view per card at positions 0 to 10, so card n uses the views with
        // suffix n-1.
        for (view in listOf(b.compNamePos0, b.compNamePos1, b.compNamePos2, b.compNamePos3,
            b.compNamePos4, b.compNamePos5, b.compNamePos6, b.compNamePos7, b.compNamePos8,
            b.compNamePos9, b.compNamePos10)) view.text = appPref.getName()
        for (view in listOf(b.emailPos0, b.emailPos1, b.emailPos2, b.emailPos3, b.emailPos4,
            b.emailPos5, b.emailPos6, b.emailPos7, b.emailPos8, b.emailPos9, b.emailPos10))
            view.text = appPref.getProfileEmail()
        for (view in listOf(b.phonePos0, b.phonePos1, b.phonePos2, b.phonePos3, b.phonePos4,
            b.phonePos5, b.phonePos6, b.phonePos7, b.phonePos8, b.phonePos9, b.phonePos10))
            view.text = appPref.getPhone()
        for (view in listOf(b.addressPos0, b.addressPos1, b.addressPos2, b.addressPos3,
            b.addressPos4, b.addressPos5, b.addressPos6, b.addressPos7, b.addressPos8,
            b.addressPos9, b.addressPos10)) view.text = appPref.getAddress()
        // Cards 2 and 11 have no logo.
        val uri = appPref.getPhotoUri()
        // A null, empty or blank uri skips Glide entirely and leaves the logo views unchanged.
        if (!uri.isNullOrBlank()) {
            for (view in listOf<AppCompatImageView>(b.logoPos0, b.logoPos2, b.logoPos3,
                b.logoPos4, b.logoPos5, b.logoPos6, b.logoPos7, b.logoPos8, b.logoPos9))
                Glide.with(this).load(Uri.parse(uri)).placeholder(R.drawable.placeholder).into(view)
        }
    }

    /**
     * Draws card n (1 to 11) at its laid-out size into a PNG in the app's files and shares it
     * through the FileProvider.
     */
    fun convertToImage(n: Int) {
        val b = binding
        // n is 1-based, so n = 3 picks cardLayout3 at index 2. Values outside 1 to 11 throw
        // IndexOutOfBoundsException.
        val card = listOf(b.cardLayout1, b.cardLayout2, b.cardLayout3, b.cardLayout4,
            b.cardLayout5, b.cardLayout6, b.cardLayout7, b.cardLayout8, b.cardLayout9,
            b.cardLayout10, b.cardLayout11)[n - 1]
        // Uses the card's laid-out size, so the card must already have been measured; a zero width
        // or height makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(card.width, card.height, Bitmap.Config.ARGB_8888)
        card.draw(Canvas(bitmap))
        val fileName = "BUSINESS_CARD_$n.png"
        // Falls back to the app's private files directory when Utils.getDirectoryPath returns
        // null. The name is the same on every share of a card, so a new share overwrites that
        // card's earlier file.
        val file = Utils.getDirectoryPath(this, fileName, false) ?: File(filesDir, fileName)
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The authority must match a FileProvider declared for the app, and the file must lie in
        // one of its configured paths, or getUriForFile throws.
        val imageUri = FileProvider.getUriForFile(this, "com.belvilia.fileprovider", file)
        val share = Intent(Intent.ACTION_SEND)
        share.type = "image/png"
        share.putExtra(Intent.EXTRA_STREAM, imageUri)
        // Lets the receiving app read the content uri without needing file access of its own.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(share, "Share Business Card"))
    }
}
