/*
 * Loads the saved profile into the binding once in onCreate, then reads the edit fields back only
 * when Save is tapped. The back arrow finishes without writing, so unsaved edits are dropped. The
 * logo button works as a toggle. With no photoUri it starts a gallery pick, and the result comes
 * back in onActivityResult to be stored. With a photoUri it clears it. showLogo is the single
 * place that turns the stored photoUri into the picture and the add or remove icon, so every
 * change to photoUri is followed by a call to it.
 */
package com.belvilia.profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.bumptech.glide.Glide
import com.belvilia.R
import com.belvilia.databinding.ActivityProfileBinding
import com.belvilia.utils.Keys
import com.belvilia.utils.Singleton

/**
 * Edits the business profile kept in AppPref. The email shown here is the profile email; the
 * signed-in account's email stays as it is. The logo is the profile photoUri.
 */
class ProfileActivity : AppCompatActivity() {
    private lateinit var binding: ActivityProfileBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile)
        val appPref = Singleton.getAppPrefInstance(this)
        binding.name = appPref.getName()
        binding.email = appPref.getProfileEmail()
        binding.phone = appPref.getPhone()
        binding.address = appPref.getAddress()
        binding.website = appPref.getWebsite()
        binding.notes = appPref.getNotes()
        // Applies the six values at once rather than on the next frame, so the edit fields already
        // hold the saved text.
        binding.executePendingBindings()
        showLogo()

        binding.imgViewBack.setOnClickListener { finish() }
        // With a logo set the button removes it, otherwise it picks one from the gallery.
        binding.imgAddRemove.setOnClickListener {
            // AppPref is read on every tap rather than cached, so after a removal or a completed
            // pick the next tap takes the other branch.
            if (appPref.getPhotoUri().isNullOrBlank()) {
                val intent = Intent().apply {
                    type = "image/*"
                    action = Intent.ACTION_GET_CONTENT
                }
                // Keys.PICK_REQUEST is the code onActivityResult checks before it accepts the
                // picked image.
                startActivityForResult(Intent.createChooser(intent, "Select Logo"), Keys.PICK_REQUEST)
            } else {
                appPref.setPhotoUri(null)
                showLogo()
            }
        }
        binding.btnSave.setOnClickListener {
            // Every value is trimmed, so a field holding only spaces is saved as an empty string.
            appPref.setName(binding.etName.text.toString().trim())
            appPref.setProfileEmail(binding.etEmail.text.toString().trim())
            appPref.setPhone(binding.etPhone.text.toString().trim())
            appPref.setAddress(binding.etAddress.text.toString().trim())
            appPref.setWebsite(binding.etWebsite.text.toString().trim())
            appPref.setNotes(binding.etNotes.text.toString().trim())
            Toast.makeText(this, "Profile saved", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    private fun showLogo() {
        val uri = Singleton.getAppPrefInstance(this).getPhotoUri()
        // Null and blank both mean no logo, the same test the click handler uses, so the icon
        // shown always matches what the next tap does.
        if (uri.isNullOrBlank()) {
            binding.imgProfile.setImageResource(R.drawable.placeholder)
            binding.imgAddRemove.setImageResource(R.drawable.card_add)
        } else {
            // Glide loads the picture asynchronously and shows the placeholder until it arrives.
            Glide.with(this).load(Uri.parse(uri)).placeholder(R.drawable.placeholder)
                .into(binding.imgProfile)
            binding.imgAddRemove.setImageResource(R.drawable.card_remove)
        }
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // A cancelled pick, any other request code or a result with no data leaves the stored logo
        // unchanged.
        if (requestCode == Keys.PICK_REQUEST && resultCode == Activity.RESULT_OK && uri != null) {
            // Stored as the URI's string form, which showLogo turns back into a Uri with
            // Uri.parse.
            Singleton.getAppPrefInstance(this).setPhotoUri(uri.toString())
            showLogo()
        }
    }
}
