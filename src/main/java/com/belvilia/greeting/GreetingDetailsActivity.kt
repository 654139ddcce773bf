/*
 * Shows a greeting card built from an image model, an optional message and the user's saved name
 * and logo, and shares a snapshot of that card with text. onCreate fills two parallel sets of
 * views, the visible card and a template copy, and sizes them from the screen width and the
 * premium flag. The message box is prefilled from saved text for the chosen greeting type. On
 * share, shareImage asks for write permission, and the permission result comes back through
 * isPermissionGranted. setMessageToPref then saves the edited text, and the card is drawn into a
 * bitmap, stored in the media store and sent with a send intent limited to one package.
 */
package com.belvilia.greeting

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.bumptech.glide.Glide
import com.belvilia.BaseActivity
import com.belvilia.R
import com.belvilia.buyplan.BuyPremiumPlanActivity
import com.belvilia.databinding.ActivityGreetingDetailsBinding
import com.belvilia.utils.Keys
import com.belvilia.utils.MixPanelUtils
import com.belvilia.utils.Singleton
import com.google.android.material.textfield.TextInputEditText

import java.io.ByteArrayOutputStream

import org.json.JSONObject

class GreetingDetailsActivity : BaseActivity() {

    /**
     * Reads the model, message, account details and position extras. greetingModel is required: a
     * missing model, or one with neither url nor resource, makes the !! throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityGreetingDetailsBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_greeting_details)
        binding.greetingActivity = this
        val greetingModel: GreetingModel? = intent.getParcelableExtra<GreetingModel?>(Keys.PARAM_RESOURCE)
        val message = intent.getStringExtra(Keys.PARAM_QUOTES)
        val accountDetails = intent.getStringExtra(Keys.PARAM_ACCOUNT_DETAILS)
        val position = intent.getIntExtra(Keys.PARAM_POSITION, 0)
        System.out.println(message)
        // A url takes precedence over the drawable resource, and both image views get the same
        // source.
        if (greetingModel!!.url != null) {
            load(greetingModel.url!!, findViewById(R.id.imgGreeting))
            load(greetingModel.url!!, findViewById(R.id.imgGreetingTemplate))
        } else {
            findViewById<AppCompatImageView>(R.id.imgGreeting).setImageResource(greetingModel.resource!!)
            findViewById<AppCompatImageView>(R.id.imgGreetingTemplate).setImageResource(greetingModel.resource!!)
        }
        if (message != null) {
            // Position picks the text colour. Positions 0, 2, 3, 6 and 12 to 15 get white text and
            // every other position gets black, so position 1 gives black.
            if (position == 0 || position == 6 || position == 2 || position == 3 || position in 12..15) {
                findViewById<AppCompatTextView>(R.id.tvGreetingTemplate).setTextColor(
                    ContextCompat.getColor(this, R.color.white)
                )
                findViewById<AppCompatTextView>(R.id.tvGreeting).setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
            } else {
                findViewById<AppCompatTextView>(R.id.tvGreetingTemplate).setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.black
                    )
                )
                findViewById<AppCompatTextView>(R.id.tvGreeting).setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.black
                    )
                )
            }
            // The text views are filled and made visible only when a message extra is present.
            findViewById<AppCompatTextView>(R.id.tvGreetingTemplate).text = message
            findViewById<AppCompatTextView>(R.id.tvGreeting).text = message
            findViewById<AppCompatTextView>(R.id.tvGreetingTemplate).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.tvGreeting).visibility = View.VISIBLE
        }
        val name = Singleton.getAppPrefInstance(this).name
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Heights come from the screen width. With a width of 1080 pixels, a non-premium card is
        // 980 high and its template 1180, while premium sets both to 1180.
        var width = displayMetrics.widthPixels
        // Non-premium hides the name and logo row and shows the premium banner. Premium hides the
        // made-with rows and the banner.
        if (!Singleton.getAppPrefInstance(this).isPremium) {
            findViewById<LinearLayout>(R.id.llCompanyNameLogo).visibility = View.GONE
            val rlMain = findViewById<RelativeLayout>(R.id.rlMain)
            rlMain.layoutParams.height = width - 100
            findViewById<RelativeLayout>(R.id.rlPremiumView).visibility = View.VISIBLE
            val rlMainTemplate = findViewById<RelativeLayout>(R.id.rlMainTemplate)
            rlMainTemplate.layoutParams.height = width + 100
        } else {
            findViewById<LinearLayout>(R.id.llMadeWithLove).visibility = View.GONE
            val rlMain = findViewById<RelativeLayout>(R.id.rlMain)
            rlMain.layoutParams.height = width + 100
            findViewById<RelativeLayout>(R.id.rlPremiumView).visibility = View.GONE
            findViewById<LinearLayout>(R.id.llMadeWithLoveTemplate).visibility = View.GONE
            val rlMainTemplate = findViewById<RelativeLayout>(R.id.rlMainTemplate)
            rlMainTemplate.layoutParams.height = width + 100
        }
        if (message != null) {
            // For positions 0, 1, 4 and 5 the message is pushed down by a sixth of its container's
            // height, for example 1180 / 6 = 196 pixels with integer division. This must run after
            // the height block above, because the margin reads the heights set there.
            if (position == 0 || position == 1 || position == 4 || position == 5) {
                var params = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT
                )
                val rlMain = findViewById<RelativeLayout>(R.id.rlMain)
                params.setMargins(0, rlMain.layoutParams.height / 6, 0, 0)
                findViewById<AppCompatTextView>(R.id.tvGreeting).layoutParams = params
                params = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT
                )
                val rlMainTemplate = findViewById<RelativeLayout>(R.id.rlMainTemplate)
                params.setMargins(0, rlMainTemplate.layoutParams.height / 6, 0, 0)
                findViewById<AppCompatTextView>(R.id.tvGreetingTemplate).layoutParams = params
            }
        }
        // The logos load only if a photo uri was saved, but the name is set either way.
        val uri: String? = Singleton.getAppPrefInstance(this).photoUri
        if (uri != null) {
            loadImage(uri, findViewById<AppCompatImageView>(R.id.logo))
            loadImage(uri, findViewById<AppCompatImageView>(R.id.logoTemplate))
        }
        findViewById<AppCompatTextView>(R.id.name).text = name
        findViewById<AppCompatTextView>(R.id.nameTemplate).text = name
        val type = intent.getStringExtra(Keys.PARAM_GREETING_TYPE)
        // The three editable types prefill from saved text, and the two share types prefill from
        // the account details extra. Any other type leaves the message box as it is.
        if (type != null) {
            when (type) {
                GreetingType.GOOD_MORNING.name -> {
                    val goodMorningMessage = Singleton.getAppPrefInstance(this).getGoodMorningMessage(this)
                    findViewById<TextInputEditText>(R.id.etMessage).setText(goodMorningMessage)
                }
                GreetingType.THANK_YOU.name -> {
                    val thankYouMessage = Singleton.getAppPrefInstance(this).getThankYouMessage(this)
                    findViewById<TextInputEditText>(R.id.etMessage).setText(thankYouMessage)
                }
                GreetingType.WE_ARE_OPEN.name -> {
                    val storeOpenMessage = Singleton.getAppPrefInstance(this).getStoreOpenMessage(this)
                    findViewById<TextInputEditText>(R.id.etMessage).setText(storeOpenMessage)
                }
                GreetingType.SHARE_ACCOUNT.name -> {
                    findViewById<TextInputEditText>(R.id.etMessage).setText(accountDetails)
                }
                GreetingType.SHARE_QR_CODE.name -> {
                    findViewById<TextInputEditText>(R.id.etMessage).setText(accountDetails)
                }
            }
        }

        findViewById<AppCompatImageView>(R.id.imgViewBack).setOnClickListener(View.OnClickListener {
            finish()
        })
        // Tapping the premium banner opens the purchase screen.
        findViewById<RelativeLayout>(R.id.rlPremiumView).setOnClickListener(View.OnClickListener {
            val intent = Intent(this, BuyPremiumPlanActivity::class.java)
            startActivity(intent)
        })


    }

    /**
     * Parses the saved string into a Uri and shows a placeholder while it loads. A null path is
     * passed on as null rather than parsed.
     */
    fun loadImage(logoPath: String?, logo: AppCompatImageView) {
        Glide.with(this)
            .load(if (logoPath != null) Uri.parse(logoPath) else null)
            .placeholder(R.drawable.placeholder)
            .into(logo)
    }

    /**
     * Loads a remote image directly, with no placeholder.
     */
    fun load(url: String, logo: AppCompatImageView) {
        Glide.with(this)
            .load(url)
            .into(logo)
    }

    /**
     * Only SHARE_REQUEST, the code shareImage uses, leads to sharing. A denial and any other
     * request code both show the toast.
     */
    override fun isPermissionGranted(isGranted: Boolean, permission: String?, requestCode: Int) {
        if (requestCode == Keys.SHARE_REQUEST && isGranted) {
            shareImage()
        } else {
            Toast.makeText(this, "Permission Denied. ", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Paints an opaque rounded rectangle, then draws the source with SRC_IN, so source pixels
     * survive only inside the rounded shape and the corners stay transparent. pixels is the corner
     * radius, so 20 gives corners with a 20-pixel radius.
     */
    private fun getRoundedCornerBitmap(bitmap: Bitmap, pixels: Int): Bitmap {
        val output = Bitmap.createBitmap(
            bitmap.width, bitmap
                .height, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(output)
        val paint = Paint()
        val rect = Rect(0, 0, bitmap.width, bitmap.height)
        val rectF = RectF(rect)
        val roundPx = pixels.toFloat()
        paint.isAntiAlias = true
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, rect, rect, paint)
        return output
    }

    /**
     * Runs only once write permission is held. Otherwise the request result comes back through
     * isPermissionGranted with SHARE_REQUEST, which calls this again.
     */
    fun shareImage() {
        // A true result from requestPermission means write permission is already held. Otherwise
        // nothing below runs until the permission callback calls back in.
        if (requestPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Keys.SHARE_REQUEST
            )
        ) {
            // Saves the text before it is read for sharing, so the next visit prefills the edited
            // version. This call also sends the tracking event.
            setMessageToPref()
            // Non-premium shares get a promotional line appended after a blank line.
            val message = if (Singleton.getAppPrefInstance(this).isPremium) {
                findViewById<TextInputEditText>(R.id.etMessage).text.toString().trim()
            } else {
                findViewById<TextInputEditText>(R.id.etMessage).text.toString()
                    .trim() + "\n\nDownload Business Marketing App NOW \nhttps://play.google.com/store/apps/details?id=com.belvilia"
            }
            // The bitmap matches the card's current laid-out size. A card with zero width or
            // height makes createBitmap throw.
            val b: Bitmap = Bitmap.createBitmap(
                findViewById<CardView>(R.id.card_layout).width,
                findViewById<CardView>(R.id.card_layout).height,
                Bitmap.Config.ARGB_8888
            )
            if (b != null) {
                val c = Canvas(b)
                // The background, or plain white when there is none, is painted first so that
                // areas the card leaves unpainted are not transparent.
                val background: Drawable? = findViewById<CardView>(R.id.card_layout).background
                if (background != null) {
                    background.draw(c)
                } else {
                    c.drawColor(Color.WHITE)
                }
                findViewById<CardView>(R.id.card_layout).draw(c)
                val bytes = ByteArrayOutputStream()
                b.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
                // The shared image is the rounded copy with a 20-pixel radius, not the square
                // bitmap.
                val output = getRoundedCornerBitmap(b, 20)
                val share = Intent(Intent.ACTION_SEND)
                share.type = "image/*"
                // insertImage stores the bitmap in the media store under a title based on the
                // current time and returns its uri string, which becomes the stream extra.
                val path = MediaStore.Images.Media.insertImage(
                    contentResolver,
                    output,
                    "IMG_" + System.currentTimeMillis(),
                    null
                )
                share.putExtra(Intent.EXTRA_TEXT, message)
                share.putExtra(Intent.EXTRA_STREAM, Uri.parse(path))
                // Restricted to WhatsApp. If it isn't installed, the user is told so.
                share.setPackage("com.whatsapp")
                try {
                    // The read grant lets the receiving app open the stored image's uri.
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    startActivity(share)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                    Toast.makeText(this, "WhatsApp is not installed", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /*
     * Set message to prefs so that next time we can get the latest message
    */
    fun setMessageToPref() {
        // Only the three editable greeting types are saved back, each as the trimmed text
        // replacing the stored value. The tracking event is sent for every non-null type,
        // including the share types.
        val type = intent.getStringExtra(Keys.PARAM_GREETING_TYPE)
        if (type != null) {
            when (type) {
                GreetingType.GOOD_MORNING.name -> {
                    Singleton.getAppPrefInstance(this).goodMorningMessage =
                        findViewById<TextInputEditText>(R.id.etMessage).text.toString().trim()
                }

                GreetingType.THANK_YOU.name -> {
                    Singleton.getAppPrefInstance(this).thankYouMessage =
                        findViewById<TextInputEditText>(R.id.etMessage).text.toString().trim()
                }

                GreetingType.WE_ARE_OPEN.name -> {
                    Singleton.getAppPrefInstance(this).storeOpenMessage =
                        findViewById<TextInputEditText>(R.id.etMessage).text.toString().trim()
                }
            }
            MixPanelUtils.track(
                this, "share_greeting_on_whatsapp",
                JSONObject().put("greeting_type", type)
            )
        }
    }
}
