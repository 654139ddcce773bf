/*
 * Runs the main poster editor: a PhotoEditor wraps the photoEditorView, and this activity feeds it
 * backgrounds, text, stickers, brush strokes and logo images, then saves the result as a PNG that
 * can be shared. Backgrounds come from cycling gradient or solid drawables, a gallery pick, or an
 * Unsplash search. Photos are scaled to the screen width and padded with a top-to-bottom gradient
 * built from the dominant colours of their top and bottom tenths. Text goes through
 * TextEditorDialogFragment, and a colour pick chosen there hands off to the EyeDropper, whose
 * eyeDropperListener reopens the editor with the sampled colour. dragEventStarted and
 * dragEventDrop hide and restore either the brush toolbar or the main toolbar depending on
 * isBrushDrawing, so that flag must only change between the two calls.
 */
package com.belvilia

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.palette.graphics.Palette
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bosphere.verticalslider.VerticalSlider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.burhanrashid52.photoeditor.tools.DownloadImage
import com.belvilia.businesscard.BusinessCardActivity
import com.belvilia.buyplan.BuyPremiumPlanActivity
import com.belvilia.databinding.ActivityMainBinding
import com.belvilia.eyedroper.EyeDropper
import com.belvilia.greeting.GreetingActivity
import com.belvilia.inappreview.InAppReview
import com.belvilia.inappupdate.InAppUpdate
import com.belvilia.profile.ProfileActivity
import com.belvilia.share_bank_details.ShareBankDetailsActivity
import com.belvilia.showcase.customView.MultiLamp
import com.belvilia.showcase.model.Target
import com.belvilia.showcase.shapes.Circle
import com.belvilia.utils.Keys.Companion.LOGO_ADD_REQUEST
import com.belvilia.utils.Keys.Companion.PARAM_FESTIVAL_POPUP
import com.belvilia.utils.Keys.Companion.PARAM_GREETING_TYPE
import com.belvilia.utils.Keys.Companion.PICK_REQUEST
import com.belvilia.utils.Keys.Companion.SAVE_REQUEST
import com.belvilia.utils.Keys.Companion.SEARCH_REQUEST
import com.belvilia.utils.Keys.Companion.SHARE_REQUEST
import com.belvilia.utils.Keys.Companion.WHATSAPP_SHARE_REQUEST
import com.belvilia.utils.MixPanelUtils
import com.belvilia.utils.Singleton
import com.belvilia.utils.Utils
import com.belvilia.vas.VasActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.unsplash.pickerandroid.photopicker.data.UnsplashPhoto
import com.unsplash.pickerandroid.photopicker.presentation.UnsplashPickerActivity

import ja.burhanrashid52.photoeditor.DragDropListener
import ja.burhanrashid52.photoeditor.Keys
import ja.burhanrashid52.photoeditor.OnPhotoEditorListener
import ja.burhanrashid52.photoeditor.PhotoEditor
import ja.burhanrashid52.photoeditor.PhotoEditorView
import ja.burhanrashid52.photoeditor.SaveSettings
import ja.burhanrashid52.photoeditor.TextStyleBuilder
import ja.burhanrashid52.photoeditor.ViewType

import java.io.File
import java.io.IOException
import java.util.ArrayList

/**
 * Acts as listener for PhotoEditor view and drag events, emoji and sticker picks, brush property
 * changes, and as MainListener for the layout bound in onCreate, so every tool action in the
 * screen is routed through methods of this one instance and the state fields below.
 */
class MainActivity : BaseActivity(), OnPhotoEditorListener, MainListener, EmojiBSFragment.EmojiListener,
    PropertiesBSFragment.Properties, DragDropListener, EmojiBSFragment.StickerListener {
    private val TAG = "MainActivity"
    /**
     * Number of the next gradient to show, kept in 1 to 8. setBackColor draws this gradient and
     * then advances the index, wrapping 8 back to 1, so the automatic first call from onCreate
     * draws gradient 1 and leaves the index at 2.
     */
    var backColorIndex = 1
    /**
     * Number of the next solid colour, kept in 1 to 15 and advanced the same way by
     * setSolidBackColor.
     */
    var backSolidColorIndex = 1
    /**
     * Built in onCreate once the shared image is applied; every tool method dereferences it, so
     * none of them may run before onCreate.
     */
    lateinit var mPhotoEditor: PhotoEditor
    private var mPropertiesBSFragment: PropertiesBSFragment? = null
    private var mEmojiBSFragment: EmojiBSFragment? = null
    /**
     * File Uri of the last successful save, set in saveImage's onSuccess. shareImage turns its
     * path into a content Uri, so a save must finish before any share.
     */
    var mSaveImageUri: Uri? = null
    private var eyeDropper: EyeDropper? = null
    /**
     * True only while the current background came from an Unsplash search. setImageBitmap clears
     * it on every background change, and about() reads it to decide whether to show the photo
     * credit.
     */
    var hasUnSplashImage = false
    /**
     * Author name and page link of the chosen Unsplash photo; they fill the credit line in
     * about().
     */
    var unSplashPhotoName: String = ""
    var unSplashPhotoUrl: String = ""
    /**
     * Text view that a finished colour pick is applied to. The edit path and addTextViewListener
     * store it; eyeDropperListener reads it and does nothing while it is null.
     */
    var mTextView: View? = null
    /**
     * Last colour sampled by the eye dropper. eyeDropperListener treats 0 as nothing picked and
     * then keeps the text's current colour.
     */
    var mColorCode: Int? = 0
    /**
     * Set by openGallery and read again when the picked bitmap arrives: true places the picture as
     * a 200 px overlay image, false makes it the new background.
     */
    var isGalleryOpenedForLogo: Boolean = false
    /**
     * Chooses which toolbar dragEventStarted hides and dragEventDrop shows: the brush controls
     * while true, the top and bottom bars while false.
     */
    var isBrushDrawing: Boolean = false

    /**
     * Order matters here: the layout is bound first, the shared image is put into the source view,
     * and only then is the editor built around that view. The default background, brush controls,
     * eye dropper and drawer listeners come after, since they all look up views in the bound
     * layout.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (supportActionBar != null) {
            supportActionBar!!.hide()
        }
        val binding: ActivityMainBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_main)
        binding.mainActivity = this
        val mPhotoEditorView = findViewById<PhotoEditorView>(R.id.photoEditorView)

        // The shared image is shown before the editor is built; setBackColor below gives gradient
        // 1 only when no image is shown.
        val imgSource = mPhotoEditorView.source
        handleIntentImage(imgSource)
        // Pinch-scaling of text is turned on; the two listener calls below route view and drag
        // events back into this activity.
        mPhotoEditor = PhotoEditor.Builder(this, mPhotoEditorView)
            .setPinchTextScalable(true) // set flag to make text scalable when pinch
            .build() // build photo editor sdk
        mPhotoEditor.setOnPhotoEditorListener(this)
        mPhotoEditor.setDragDropListener(this)

        //Set Emoji
        mEmojiBSFragment = EmojiBSFragment()
        // Both bottom-sheet fragments are created once and reused for the activity's lifetime;
        // openEmojiDialog checks isAdded before showing the same instance again.
        mEmojiBSFragment!!.setEmojiListener(this)
        mEmojiBSFragment!!.setStickerListener(this)

        //Set Properties
        mPropertiesBSFragment = PropertiesBSFragment()
        mPropertiesBSFragment!!.setPropertiesChangeListener(this)

        //Set Photo Editor background gradient color
        if (imgSource.drawable == null) setBackColor(false)

        //Set Up Brush Color
        setUpBrushColor()

        //Color Picker
        eyeDropper = EyeDropper(
            findViewById<PhotoEditorView>(R.id.photoEditorView),
            object : EyeDropper.ColorSelectionListener {
                // Each sampled colour tints the drop marker so the user can see what is under it,
                // and is kept in mColorCode for eyeDropperListener to apply when the selection
                // ends.
                override fun onColorSelected(color: Int) {

                    findViewById<AppCompatImageView>(R.id.dropLocation).setColorFilter(
                        color,
                        PorterDuff.Mode.SRC_IN
                    )
                    Log.d(TAG, "onColorSelected : $color")
                    mColorCode = color
                }
            },
            findViewById<AppCompatImageView>(R.id.dropLocation)
        )
        //Set up navigation drawer listeners
        setUpDrawerListener()
        // Update and review prompts start on every creation of the activity; onResume later asks
        // InAppUpdate whether a download has finished.
        InAppUpdate.checkForUpdate(this)
        InAppReview.review(this)

        //Check to open festival popup
        if (intent.getBooleanExtra(PARAM_FESTIVAL_POPUP, false)) {
            // Shown only when the launching intent sets PARAM_FESTIVAL_POPUP; a missing extra
            // defaults to false.
            showNotificationFestivalPopup()
        }

        //Show feature showcase
        if(Singleton.getAppPrefInstance(this@MainActivity).isShowInfo)
            // The feature tour runs only while the isShowInfo preference is set.
            showCase()

        // Utils.oneDayCheck gates the notification permission prompt, so it is not asked on every
        // launch.
        if(Utils.oneDayCheck(this)){
            Utils.notificationPermission(this)
        }
    }

    /**
     * Uses the launching intent's data Uri as the picture when the intent's MIME type starts with
     * image/. For type image/png with a content Uri the image is shown; for text/plain, or with no
     * type or no data, the view is left empty and onCreate then draws the default gradient.
     */
    private fun handleIntentImage(source: ImageView) {
        val sharedIntent = intent ?: return
        val type = sharedIntent.type ?: return
        if (type.startsWith("image/")) {
            val imgUri = sharedIntent.data ?: return
            source.setImageURI(imgUri)
        }
    }

    /**
     * Called when an existing text is tapped for editing, and by eyeDropperListener after a colour
     * pick. It reopens the editor prefilled with the text's current style and, on done, replaces
     * the text and style of that same view in place through editText instead of adding a new one.
     */
    override fun onEditTextChangeListener(
        rootView: View?,
        text: String?,
        textSize: Float,
        typeface: Typeface,
        tag: Int,
        gravity: Int,
        isBackColor: Boolean,
        backColorCode: Int,
        colorCode: Int
    ) {
        val textEditorDialogFragment = TextEditorDialogFragment.show(
            this,
            text!!,
            textSize,
            tag,
            gravity,
            isBackColor,
            backColorCode,
            colorCode
        )
        textEditorDialogFragment.setOnTextEditorListener(object : TextEditorDialogFragment.TextEditor {
            override fun onDone(
                inputText: String?,
                textSize: Float,
                typeface: Typeface,
                tag: Int,
                gravity: Int,
                isBackColor: Boolean,
                colorCode: Int,
                colorDropEventPerform: Boolean
            ) {
                // Runs before the drop marker is shown below, because dragEventDrop returns early
                // while the marker is visible and the toolbars would then stay hidden.
                dragEventDrop()
                val textStyleBuilder = TextStyleBuilder()
                textStyleBuilder.withTextColor(colorCode)
                textStyleBuilder.withTextSize(textSize)
                textStyleBuilder.withTextFont(typeface)
                textStyleBuilder.withTextTag(tag)
                textStyleBuilder.withGravity(gravity)
                textStyleBuilder.withTextBackColor(isBackColor)
                // rootView is the view passed into this method, so the edit lands on the text that
                // was tapped.
                mPhotoEditor.editText(rootView!!, inputText, textStyleBuilder)

                // When the user chose to pick a colour from the picture, the edited view becomes
                // the target, the eye dropper gets eyeDropperListener, the marker appears and the
                // toolbars hide so the canvas is free to touch.
                if (colorDropEventPerform){
                    mTextView = rootView
                    eyeDropper?.setSelectionListener(eyeDropperListener)
                    findViewById<AppCompatImageView>(R.id.dropLocation).visibility = View.VISIBLE
                    dragEventStarted()
                }
            }
        })
    }

    /**
     * This and the add, remove and stop callbacks below only log; they change no state.
     */
    override fun onStartViewChangeListener(viewType: ViewType?) {
        Log.d(TAG, "onStartViewChangeListener() called with: viewType = [$viewType]")
    }

    override fun onRemoveViewListener(viewType: ViewType?, numberOfAddedViews: Int) {
        Log.d(
            TAG,
            "onRemoveViewListener() called with: viewType = [" + viewType + "], numberOfAddedViews = [" + numberOfAddedViews + "]"
        )
    }

    /**
     * openTextEditor does not set mTextView itself, so for a newly added text the view
     * eyeDropperListener edits is whichever one this callback last stored.
     */
    override fun addTextViewListener(rootView: View?) {
        mTextView = rootView
        Log.d(
            TAG,
            "addTextViewListener() called with"
        )
    }

    override fun onAddViewListener(viewType: ViewType?, numberOfAddedViews: Int) {
        Log.d(
            TAG,
            "onAddViewListener() called with: viewType = [" + viewType + "], numberOfAddedViews = [" + numberOfAddedViews + "]"
        )

    }

    override fun onStopViewChangeListener(viewType: ViewType?) {
        Log.d(TAG, "onStopViewChangeListener() called with: viewType = [$viewType]")

    }

    /**
     * The purpose is recorded before the picker opens, because the result handler reads
     * isGalleryOpenedForLogo when the bitmap arrives. The tracked event differs by purpose, and
     * the chooser accepts any image type.
     */
    override fun openGallery(isForLogo: Boolean) {
        isGalleryOpenedForLogo = isForLogo
        if (isForLogo)
            MixPanelUtils.track(
                this,
                "image_clicked",
                null
            )
        else
            MixPanelUtils.track(
                this,
                "gallery_clicked",
                null
            )
        val intent = Intent().apply {
            type = "image/*"
            action = Intent.ACTION_GET_CONTENT
        }
        // PICK_REQUEST is handled by the gallery branch in onActivityResult.
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_REQUEST)
    }

    /**
     * Shows gradient number backColorIndex both as the button swatch and as a full-screen
     * background bitmap, then advances the index with wrap-around: with index 8 the call draws
     * gradient8 and leaves 1. pushMixPanelEvent is false for the automatic call in onCreate, so
     * only user taps are tracked.
     */
    override fun setBackColor(pushMixPanelEvent: Boolean) {
        if(pushMixPanelEvent){
            MixPanelUtils.track(
                this,
                "gradient_clicked",
                null
            )
        }
        // An index outside 1 to 8 draws nothing, but the index is still advanced below.
        when (backColorIndex) {
            1 -> {
                findViewById<AppCompatImageView>(R.id.imgViewGradientColor).background =
                    ContextCompat.getDrawable(this, R.drawable.bg_color1)
                createEmptyBitmap(R.drawable.gradient1)
            }
            2 -> {
                findViewById<AppCompatImageView>(R.id.imgViewGradientColor).background =
                    ContextCompat.getDrawable(this, R.drawable.bg_color2)
                createEmptyBitmap(R.drawable.gradient2)
            }
            3 -> {
                findViewById<AppCompatImageView>(R.id.imgViewGradientColor).background =
                    ContextCompat.getDrawable(this, R.drawable.bg_color3)
                createEmptyBitmap(R.drawable.gradient3)
            }
            4 -> {
                findViewById<AppCompatImageView>(R.id.imgViewGradientColor).background =
                    ContextCompat.getDrawable(this, R.drawable.bg_color4)
                createEmptyBitmap(R.drawable.gradient4)
            }
            5 -> {
                findViewById<AppCompatImageView>(R.id.imgViewGradientColor).background =
                    ContextCompat.getDrawable(this, R.drawable.bg_color5)
                createEmptyBitmap(R.drawable.gradient5)
            }
            6 -> {
                findViewById<AppCompatImageView>(R.id.imgViewGradientColor).background =
                    ContextCompat.getDrawable(this, R.drawable.bg_color6)
                createEmptyBitmap(R.drawable.gradient6)
            }
            7 -> {
                findViewById<AppCompatImageView>(R.id.imgViewGradientColor).background =
                    ContextCompat.getDrawable(this, R.drawable.bg_color7)
                createEmptyBitmap(R.drawable.gradient7)
            }
            8 -> {
                findViewById<AppCompatImageView>(R.id.imgViewGradientColor).background =
                    ContextCompat.getDrawable(this, R.drawable.bg_color8)
                createEmptyBitmap(R.drawable.gradient8)
            }
            else -> {
            }
        }
        backColorIndex = if (backColorIndex == 8) 1
        else backColorIndex + 1
    }

    /**
     * Same cycle as setBackColor over 15 solid colours, tracked on every call; after solid_color15
     * the index returns to 1.
     */
    override fun setSolidBackColor() {
        MixPanelUtils.track(
            this,
            "solid_color_clicked",
            null
        )
        when (backSolidColorIndex) {
            1 -> {
                findViewById<AppCompatImageView>(R.id.imgViewSolidColor).background =
                    ContextCompat.getDrawable(this, R.drawable.bg_solid_color1)
                createEmptyBitmap(R.drawable.solid_color1)
            }
            2 -> {
                findViewById<AppCompatImageView>(R.id.imgViewSolidColor).background =
                    ContextCompat.getDrawable(this, R.drawable.bg_solid_color2)
                createEmptyBitmap(R.drawable.solid_color2)
            }
            3 -> {
                findViewById<AppCompatImageView>(R.id.imgViewSolidColor).background =
                    ContextCompat.getDrawable(this, R.drawable.bg_solid_color3)
                createEmptyBitmap(R.drawable.solid_color3)
            }
            4 -> {
                findViewById<AppCompatImageView>(R.id.imgViewSolidColor).background =
                    ContextCompat.getDrawable(this, R.drawable.bg_solid_color4)
                createEmptyBitmap(R.drawable.solid_color4)
            }
            5 -> {
                findViewById<AppCompatImageView>(R.id.imgViewSolidColor).background =
                    ContextCompat.getDrawable(this, R.drawable.bg_solid_color5)
                createEmptyBitmap(R.drawable.solid_color5)
            }
            6 -> {
                findViewById<AppCompatImageView>(R.id.imgViewSolidColor).background =
                    ContextCompat.getDrawable(this, R.drawable.bg_solid_color6)
                createEmptyBitmap(R.drawable.solid_color6)
            }
            7 -> {
                findViewById<AppCompatImageView>(R.id.imgViewSolidColor).background =
                    ContextCompat.getDrawable(this, R.drawable.bg_solid_color7)
                createEmptyBitmap(R.drawable.solid_color7)
            }
            8 -> {
                findViewById<AppCompatImageView>(R.id.imgViewSolidColor).background =
                    ContextCompat.getDrawable(this, R.drawable.bg_solid_color8)
                createEmptyBitmap(R.drawable.solid_color8)
            }
            9 -> {
                findViewById<AppCompatImageView>(R.id.imgViewSolidColor).background =
                    ContextCompat.getDrawable(this, R.drawable.bg_solid_color9)
                createEmptyBitmap(R.drawable.solid_color9)
            }
            10 -> {
                findViewById<AppCompatImageView>(R.id.imgViewSolidColor).background =
                    ContextCompat.getDrawable(this, R.drawable.bg_solid_color10)
                createEmptyBitmap(R.drawable.solid_color10)
            }
            11 -> {
                findViewById<AppCompatImageView>(R.id.imgViewSolidColor).background =
                    ContextCompat.getDrawable(this, R.drawable.bg_solid_color11)
                createEmptyBitmap(R.drawable.solid_color11)
            }
            12 -> {
                findViewById<AppCompatImageView>(R.id.imgViewSolidColor).background =
                    ContextCompat.getDrawable(this, R.drawable.bg_solid_color12)
                createEmptyBitmap(R.drawable.solid_color12)
            }
            13 -> {
                findViewById<AppCompatImageView>(R.id.imgViewSolidColor).background =
                    ContextCompat.getDrawable(this, R.drawable.bg_solid_color13)
                createEmptyBitmap(R.drawable.solid_color13)
            }
            14 -> {
                findViewById<AppCompatImageView>(R.id.imgViewSolidColor).background =
                    ContextCompat.getDrawable(this, R.drawable.bg_solid_color14)
                createEmptyBitmap(R.drawable.solid_color14)
            }
            15 -> {
                findViewById<AppCompatImageView>(R.id.imgViewSolidColor).background =
                    ContextCompat.getDrawable(this, R.drawable.bg_solid_color15)
                createEmptyBitmap(R.drawable.solid_color15)
            }
            else -> {
            }
        }

        backSolidColorIndex = if (backSolidColorIndex == 15) 1
        else backSolidColorIndex + 1
    }

    /**
     * Tracked before the picker starts, so the event counts opened searches, not photos actually
     * chosen.
     */
    override fun searchImage() {
        MixPanelUtils.track(
            this,
            "search_images_clicked",
            null
        )
        // SEARCH_REQUEST is handled by the Unsplash branch in onActivityResult.
        startActivityForResult(UnsplashPickerActivity.getStartingIntent(this, false), SEARCH_REQUEST);
    }

    /**
     * Opens an empty text editor at size 100, centred, with no back colour. On done it adds a new
     * text view instead of editing one, then optionally starts a colour pick for it.
     */
    override fun openTextEditor() {
        MixPanelUtils.track(
            this,
            "text_clicked",
            null
        )
        val textEditorDialogFragment = TextEditorDialogFragment.show(
            this@MainActivity,
            "",
            100.0f,
            0,
            Gravity.CENTER,
            false,
            -1
        )
        textEditorDialogFragment.setOnTextEditorListener(object : TextEditorDialogFragment.TextEditor {
            override fun onDone(
                inputText: String?,
                textSize: Float,
                typeface: Typeface,
                tag: Int,
                gravity: Int,
                isBackColor: Boolean,
                colorCode: Int,
                colorDropEventPerform: Boolean
            ) {
                // As on the edit path, the toolbars are restored before any colour pick hides them
                // again.
                dragEventDrop()
                val textStyleBuilder = TextStyleBuilder()
                textStyleBuilder.withTextColor(colorCode)
                textStyleBuilder.withTextSize(textSize)
                textStyleBuilder.withTextFont(typeface)
                textStyleBuilder.withTextTag(tag)
                textStyleBuilder.withGravity(gravity)
                textStyleBuilder.withTextBackColor(isBackColor)

                mPhotoEditor.addText(inputText, textStyleBuilder)

                // Unlike the edit path, mTextView is not set here; the target comes from
                // addTextViewListener.
                if (colorDropEventPerform){
                    eyeDropper?.setSelectionListener(eyeDropperListener)
                    findViewById<AppCompatImageView>(R.id.dropLocation).visibility = View.VISIBLE
                    dragEventStarted()
                }
            }
        })
    }

    /**
     * Turns the last saved file into a content Uri through the app's FileProvider authority, which
     * is how other apps get read access to it. It needs mSaveImageUri from a finished save, so it
     * is only called from saveImage's onSuccess.
     */
    override fun shareImage(isWhatsAppShare: Boolean) {
        val imageUri = FileProvider.getUriForFile(
            this@MainActivity,
            "com.belvilia.fileprovider",
            File(mSaveImageUri!!.path!!)
        )
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "image/*"
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri)

        // Users without the premium flag get promotional text attached to the shared image.
        if(!Singleton.getAppPrefInstance(this).isPremium)
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Download Business Marketing App NOW \n" + "https://play.google.com/store/apps/details?id=com.belvilia")

        // The WhatsApp path targets that one package and grants read access to the Uri; if the app
        // is missing, startActivity throws ActivityNotFoundException and a snackbar explains it.
        // Otherwise a system chooser lets the user pick the target app.
        if (isWhatsAppShare) {
            shareIntent.setPackage("com.whatsapp")
            try {
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                startActivity(shareIntent)
            } catch (ex: ActivityNotFoundException) {
                ex.printStackTrace()
                showSnackbar("WhatsApp is not installed")
            }
        } else {
            startActivity(
                Intent.createChooser(
                    shareIntent,
                    getString(R.string.msg_share_image)
                )
            )
        }
    }

    /**
     * Renders a drawable resource into a bitmap the size of the display and makes it the picture.
     * On a 1080 x 2340 display the drawable is stretched over a 1080 x 2340 ARGB_8888 bitmap,
     * about 10 MB. The Drawable loaded below shadows the resource id parameter of the same name.
     */
    override fun createEmptyBitmap(drawable: Int) {

        val displaymetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displaymetrics)
        val displayMetricsHeight = displaymetrics.heightPixels
        val displayMetricsWidth = displaymetrics.widthPixels

        val drawable = ContextCompat.getDrawable(this, drawable)
        val bitmap =
            Bitmap.createBitmap(displayMetricsWidth, displayMetricsHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable!!.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        setImageBitmap(bitmap)
    }

    /**
     * Builds a display-sized background: a top-to-bottom gradient from dominant1 to dominant2,
     * with the photo scaled to the full display width and centred vertically. On a 1080 x 2340
     * display a 4000 x 3000 photo gets scale 0.27, height 810 and y 765, so it fills rows 765 to
     * 1575 and the gradient shows above and below.
     */
    fun createImageBitmap(bitmap: Bitmap?, dominant1: Int, dominant2: Int) {
        val displaymetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displaymetrics)
        val displayMetricsHeight = displaymetrics.heightPixels
        val displayMetricsWidth = displaymetrics.widthPixels


        val gd = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(dominant1, dominant2)
        )
        // Rounds the gradient's corners by 10 px; only the bitmap's corners are affected.
        gd.cornerRadius = 10f

        val background =
            Bitmap.createBitmap(displayMetricsWidth, displayMetricsHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(background)
        gd.setBounds(0, 0, canvas.width, canvas.height)
        gd.draw(canvas)

        // A second Canvas over the same bitmap draws the photo on top of the gradient already
        // painted there.
        val mCanvas = Canvas(background)
        // bitmap must not be null. A photo taller than the screen after scaling gets a negative y:
        // a 1000 x 3000 photo gives scale 1.08, height 3240 and y -450, so its top and bottom are
        // cut off equally.
        val scale = displayMetricsWidth.toFloat() / bitmap!!.width
        val scaledHeight = scale.times(bitmap.height).toInt()
        val y = (displayMetricsHeight - scaledHeight) / 2
        // A null source rect draws the whole photo into the target rect, and FILTER_BITMAP_FLAG
        // smooths the scaling.
        mCanvas.drawBitmap(
            bitmap,
            null, Rect(0, y, displayMetricsWidth, scaledHeight + y), Paint(Paint.FILTER_BITMAP_FLAG)
        )
        setImageBitmap(background)
    }

    /**
     * Every background change ends here: the picture is replaced, the Unsplash credit flag is
     * cleared, and the eye dropper is told to rebuild its drawable cache so colour picks see the
     * new picture.
     */
    override fun setImageBitmap(bitmap: Bitmap?) {
        findViewById<PhotoEditorView>(R.id.photoEditorView).source.setImageBitmap(bitmap)
        hasUnSplashImage = false
        setDrawableCache()
    }

    /**
     * Only RESULT_OK results are handled, so a cancelled picker leaves the picture unchanged.
     * PICK_REQUEST either adds a logo overlay or builds a new background; SEARCH_REQUEST downloads
     * the first Unsplash result and builds a background from it.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                PICK_REQUEST -> {
                    try {
                        val imageUri = data?.data
                        // The loader is hidden again on every ready and failed callback below.
                        showProgress("Loading...")
                        if (isGalleryOpenedForLogo) {
                            // Logo path: override(200) has Glide decode the image at about 200 px,
                            // small enough to place as an overlay.
                            Glide.with(this).asBitmap()
                                .override(200)
                                .load(imageUri)
                                .encodeQuality(100).into(object : SimpleTarget<Bitmap>() {
                                    override fun onResourceReady(
                                        resource: Bitmap,
                                        transition: Transition<in Bitmap>?
                                    ) {
                                        hideProgress()
                                        // The field is read again when the bitmap arrives, so a
                                        // later openGallery(false) made before this load ends
                                        // drops the logo.
                                        if (isGalleryOpenedForLogo)
                                            mPhotoEditor.addImage(resource)
                                    }

                                    override fun onLoadFailed(errorDrawable: Drawable?) {
                                        hideProgress()
                                    }
                                })
                        } else {
                            // Background path: the bitmap is loaded at its own size so
                            // createImageBitmap can scale it to the screen.
                            Glide.with(this).asBitmap()
                                .load(imageUri)
                                .into(object : SimpleTarget<Bitmap>() {
                                    override fun onResourceReady(
                                        resource: Bitmap,
                                        transition: Transition<in Bitmap>?
                                    ) {
                                        hideProgress()
                                        // Takes the top and bottom tenth of the image; for a 1000
                                        // px high image these are rows 0 to 99 and 900 to 999. An
                                        // image under 10 px high gives one row each.
                                        val tenth = maxOf(resource.height / 10, 1)
                                        val upperBitmap = Bitmap.createBitmap(
                                            resource,
                                            0,
                                            0,
                                            resource.width,
                                            tenth
                                        )
                                        val lowerBitmap = Bitmap.createBitmap(
                                            resource, 0, resource.height - tenth,
                                            resource.width, tenth
                                        )
                                        // The two Palette runs are nested so both colours exist
                                        // before createImageBitmap runs. getDominantColor(0)
                                        // returns 0, fully transparent, when no swatch is found,
                                        // which leaves that end of the gradient transparent.
                                        Palette.from(upperBitmap).generate { palette ->
                                            val dominantColor = palette!!.getDominantColor(0)
                                            Palette.from(lowerBitmap).generate { palette ->
                                                val dominantColor2 = palette!!.getDominantColor(0)
                                                createImageBitmap(
                                                    resource,
                                                    dominantColor,
                                                    dominantColor2
                                                )
                                            }
                                        }
                                    }

                                    override fun onLoadFailed(errorDrawable: Drawable?) {
                                        hideProgress()
                                    }
                                })
                        }
                    } catch (e: IOException) {
                        // Failures reaching this catch are only logged, and the loader shown above
                        // stays visible.
                        e.printStackTrace()
                    }
                }
                // Photos arrive in the EXTRA_PHOTOS list; only the first is used, and its author
                // name and page link are kept for the credit in about(). An empty list changes
                // nothing.
                SEARCH_REQUEST -> {
                    val results: ArrayList<UnsplashPhoto> =
                        data?.getParcelableArrayListExtra<UnsplashPhoto>("EXTRA_PHOTOS")!!
                    if (results.size > 0) {
                        val imageUri = results[0].urls.regular
                        unSplashPhotoName = results[0].user.name
                        unSplashPhotoUrl = results[0].links.html
                        showProgress("Downloading...")
                        DownloadImage(object : DownloadImage.Callback {
                            // A null bitmap only hides the loader and leaves the background
                            // unchanged.
                            override fun getBitmap(bitmap: Bitmap?) {
                                hideProgress()
                                if (bitmap != null) {
                                    val tenth = maxOf(bitmap.height / 10, 1)
                                    val upperBitmap = Bitmap.createBitmap(
                                        bitmap,
                                        0,
                                        0,
                                        bitmap.width,
                                        tenth
                                    )
                                    val lowerBitmap = Bitmap.createBitmap(
                                        bitmap, 0, bitmap.height - tenth,
                                        bitmap.width, tenth
                                    )
                                    Palette.from(upperBitmap).generate { palette ->
                                        val dominantColor = palette!!.getDominantColor(0)
                                        Palette.from(lowerBitmap).generate { palette ->
                                            val dominantColor2 = palette!!.getDominantColor(0)
                                            createImageBitmap(
                                                bitmap,
                                                dominantColor,
                                                dominantColor2
                                            )
                                            // Set after createImageBitmap, because setImageBitmap
                                            // inside it clears the flag.
                                            hasUnSplashImage = true

                                        }
                                    }

                                }
                            }
                        }).execute(imageUri)
                    }
                }
            }
        }
    }

    /**
     * LOGO_ADD_REQUEST comes from the logo button; the save is not repeated, the user is told to tap again.
     */
    override fun isPermissionGranted(isGranted: Boolean, permission: String?, requestCode: Int) {
        // Each granted code resumes the action that asked for it: plain save, chooser share or
        // WhatsApp share. Any denial, whatever its code, shows the same message.
        if (requestCode == SAVE_REQUEST && isGranted) {
            saveImage(false, false)
        } else if (requestCode == SHARE_REQUEST && isGranted) {
            saveImage(true, false)
        } else if (requestCode == WHATSAPP_SHARE_REQUEST && isGranted) {
            saveImage(false, true)
        } else if (requestCode == LOGO_ADD_REQUEST && isGranted) {
            Toast.makeText(this, "Permission Granted, Try Again!", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(this, "Permission Denied. ", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * If both flags are true, the chooser share wins for the request code and the tracked event,
     * but onSuccess still calls shareImage(true) and so targets WhatsApp.
     */
    override fun saveImage(isShareImage: Boolean, isWhatsAppShare: Boolean) {

        // isPermissionGranted maps the request code chosen here back to the same save mode.
        val requestCode: Int = when {
            isShareImage -> {
                SHARE_REQUEST
            }
            isWhatsAppShare -> {
                WHATSAPP_SHARE_REQUEST
            }
            else -> {
                SAVE_REQUEST
            }
        }

        if (isShareImage)
            MixPanelUtils.track(
                this,
                "share_clicked",
                null
            )
        else if(isWhatsAppShare)
            MixPanelUtils.track(
                this,
                "whatsapp_share_clicked",
                null
            )
        else
            MixPanelUtils.track(
                this,
                "download_clicked",
                null
            )

        // When requestPermission returns false nothing is saved in this call.
        if (requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, requestCode)) {
            showProgress("Saving...")
            // Shares overwrite one fixed file name each time. Downloads are named from
            // System.currentTimeMillis, so each gets its own file unless two start in the same
            // millisecond.
            val file = if (isShareImage || isWhatsAppShare)
                Utils.getDirectoryPath(
                    this,
                    "BUSINESS_MARKETING_IMG.png",
                    false
                )
            else
                Utils.getDirectoryPath(
                    this,
                    System.currentTimeMillis().toString() + ".png",
                    true
                )

            try {
                // The settings are built fresh for every save and handed unchanged to saveAsFile.
                val saveSettings = SaveSettings.Builder()
                    .setClearViewsEnabled(true)
                    .setTransparencyEnabled(false)
                    .build()
                // getDirectoryPath must return a file here; saving reports back only through the
                // listener below.
                mPhotoEditor.saveAsFile(
                    file!!.absolutePath, saveSettings, object : PhotoEditor.OnSaveListener {
                        override fun onSuccess(imagePath: String) {
                            hideProgress()
                            // mSaveImageUri is set before shareImage runs, since shareImage reads
                            // it.
                            mSaveImageUri = Uri.fromFile(File(imagePath))
                            MixPanelUtils.track(
                                this@MainActivity,
                                "download_success",
                                null
                            )
                            if (!isShareImage && !isWhatsAppShare) {
                                // Only downloads go to the media scanner so they show up in the
                                // device's gallery; its callback just logs the path and Uri.
                                MediaScannerConnection.scanFile(
                                    this@MainActivity, arrayOf(imagePath),
                                    arrayOf(File(imagePath).name)
                                ) { path, uri ->
                                    println("$TAG : $path : $uri")
                                }
                                showSnackbar("Image Saved Successfully")
                            } else
                                shareImage(isWhatsAppShare)

                            // Both share kinds count as shares; a download counts as a save.
                            pushCountToFirebase(isShareImage || isWhatsAppShare)
                        }

                        override fun onFailure(exception: Exception) {
                            hideProgress()
                            showSnackbar("Failed to save Image")
                            MixPanelUtils.track(
                                this@MainActivity,
                                "download_failure",
                                null
                            )
                        }
                    })
            } catch (e: IOException) {
                // An IOException while starting the save is reported the same way as onFailure:
                // loader hidden, snackbar shown, failure tracked.
                e.printStackTrace()
                hideProgress()
                showSnackbar(e.message!!)
                MixPanelUtils.track(
                    this,
                    "download_failure",
                    null
                )
            }
        }
    }

    /**
     * The isAdded guard stops the same fragment instance from being shown twice while it is open;
     * the event is tracked only when the sheet actually opens.
     */
    override fun openEmojiDialog() {
        if (!mEmojiBSFragment!!.isAdded) {
            MixPanelUtils.track(
                this,
                "stickers_clicked",
                null
            )
            mEmojiBSFragment!!.show(supportFragmentManager, mEmojiBSFragment!!.tag)
        }
    }

    /**
     * pushMixPanelEvent is false when displayBrushView calls this, so one tap is tracked only
     * once.
     */
    override fun brush(pushMixPanelEvent: Boolean) {
        if(pushMixPanelEvent){
            MixPanelUtils.track(
                this,
                "normal_brush_clicked",
                null
            )
        }
        // Brush size and colour come from onBrushSizeChanged and onColorChanged, fed by the
        // controls set up in setUpBrushColor.
        mPhotoEditor.setBrushDrawingMode(true)
    }

    override fun brushShadow() {
        MixPanelUtils.track(
            this,
            "light_brush_clicked",
            null
        )
        mPhotoEditor.setBrushShadow()
    }

    override fun brushEraser() {
        MixPanelUtils.track(
            this,
            "eraser_clicked",
            null
        )
        mPhotoEditor.brushEraser()
    }

    override fun undo() {
        MixPanelUtils.track(
            this,
            "undo_clicked",
            null
        )
        // While in brush mode, onBackPressed also routes here, so back removes the last edit.
        mPhotoEditor.undo()
    }

    override fun redo() {
        mPhotoEditor.redo()
    }

    override fun onEmojiClick(emojiUnicode: String?) {
        mPhotoEditor.addEmoji(emojiUnicode)
    }

    override fun onColorChanged(colorCode: Int) {
        mPhotoEditor.setBrushColor(colorCode)
    }

    override fun onOpacityChanged(opacity: Int) {
        mPhotoEditor.setOpacity(opacity)
    }

    /**
     * One value sizes both brush and eraser; the vertical slider's value 0.25 arrives here as 25.
     */
    override fun onBrushSizeChanged(brushSize: Int) {
        mPhotoEditor.brushSize = brushSize.toFloat()
        mPhotoEditor.setBrushEraserSize(brushSize.toFloat())
    }

    /**
     * Hides whichever toolbar isBrushDrawing selects: the three brush controls, or the top and
     * bottom bars.
     */
    override fun dragEventStarted() {
        if (isBrushDrawing) {
            findViewById<LinearLayout>(R.id.topViewPaint).visibility = View.GONE
            findViewById<RecyclerView>(R.id.rvBrushColors).visibility = View.GONE
            findViewById<VerticalSlider>(R.id.brushVerticalSeekBar).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.topView).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.bottomView).visibility = View.GONE
        }
    }

    /**
     * Reverse of dragEventStarted, but it does nothing while the drop marker is visible, so the
     * toolbars stay hidden during a whole colour pick until eyeDropperListener hides the marker.
     */
    override fun dragEventDrop() {
        if (findViewById<AppCompatImageView>(R.id.dropLocation).visibility == View.VISIBLE)
            return

        if (isBrushDrawing) {
            findViewById<LinearLayout>(R.id.topViewPaint).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.rvBrushColors).visibility = View.VISIBLE
            findViewById<VerticalSlider>(R.id.brushVerticalSeekBar).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.topView).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.bottomView).visibility = View.VISIBLE
        }
    }

    /**
     * Attached only for one colour pick and detached at its end with null, so ordinary touches on
     * the canvas do not reopen the text editor.
     */
    var eyeDropperListener: EyeDropper.SelectionListener = object : EyeDropper.SelectionListener {

        override fun onSelectionStart(event: MotionEvent) {
            Log.d(TAG, "selection started")
        }

        override fun onSelectionEnd(event: MotionEvent) {

            // Without a target text view the end of a selection is ignored.
            if (mTextView == null)
                return

            // The marker is hidden before dragEventDrop, which otherwise returns early and leaves
            // the toolbars hidden.
            findViewById<AppCompatImageView>(R.id.dropLocation).visibility = View.GONE
            dragEventDrop()
            Log.d(TAG, "selection ended")

            // The text's current state is read back from the view and its tags. TAG_TEXT_COLOR,
            // TAG_TEXT_BACK_COLOR and TAG_TEXT_BACK_COLOR_CODE must be set on it, since the casts
            // below throw on null.
            val mTextPhotoEditorTextViewTv = mTextView!!.findViewById<TextView>(R.id.tvPhotoEditorText)

            val text = mTextPhotoEditorTextViewTv.text.toString()
            // The picked color is used once one was picked; otherwise the text keeps its current color.
            val colorCode = if (mColorCode != null && mColorCode != 0) mColorCode!!
            else mTextPhotoEditorTextViewTv.currentTextColor
            val textSize = mTextPhotoEditorTextViewTv.textSize
            val font = mTextPhotoEditorTextViewTv.typeface
            val tag = mTextPhotoEditorTextViewTv.getTag(Keys.TAG_TEXT_COLOR) as Int
            val gravity = mTextPhotoEditorTextViewTv.gravity
            val isBackColor = mTextPhotoEditorTextViewTv.getTag(Keys.TAG_TEXT_BACK_COLOR) as Boolean
            var backColorCode = mTextPhotoEditorTextViewTv.getTag(Keys.TAG_TEXT_BACK_COLOR_CODE) as Int

            // When the text has a back colour, the picked colour is passed as the back colour code
            // as well.
            if(isBackColor)
                backColorCode = mColorCode!!

            // Reopens the text editor for the same view with the picked colour, so the user
            // confirms the change there before it is applied.
            onEditTextChangeListener(
                mTextView!!,
                text,
                textSize,
                font,
                tag,
                gravity,
                isBackColor,
                backColorCode,
                colorCode
                )
            // Detaches the listener so the next touch is an ordinary one.
            eyeDropper?.setSelectionListener(null)
        }
    }

    /**
     * Shows a bottom sheet with the version name and, only while the background came from
     * Unsplash, an HTML credit line linking the author's page and Unsplash; LinkMovementMethod
     * makes those links tappable.
     */
    fun about() {
        MixPanelUtils.track(
            this,
            "about_clicked",
            null
        )
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(R.layout.about_dialog)
        if(hasUnSplashImage){
            dialog.findViewById<LinearLayout>(R.id.llUnspalshInfo)!!.visibility= View.VISIBLE

            val unspalshInfo = "Thanks to <a href='"+unSplashPhotoUrl+"?utm_source=your_app_name&utm_medium=referral'>" + unSplashPhotoName +"</a> for sharing their work on <a href='https://unsplash.com/?utm_source=business marketing&utm_medium=referral'>Unsplash</a>"
            dialog.findViewById<AppCompatTextView>(R.id.tvInfo)!!.text = Html.fromHtml(unspalshInfo)
            dialog.findViewById<AppCompatTextView>(R.id.tvInfo)!!.movementMethod = LinkMovementMethod.getInstance()
        }

        dialog.findViewById<AppCompatTextView>(R.id.versionName)!!.text = "Version: " + BuildConfig.VERSION_NAME
        dialog.findViewById<AppCompatButton>(R.id.btnContactUs)!!.setOnClickListener {
            contactUs()
        }
        dialog.show()
    }

    /**
     * Builds an email to a fixed support address, aimed at one mail app package. If that app is
     * missing, startActivity throws and the exception is only logged.
     */
    fun contactUs() {
        MixPanelUtils.track(
            this,
            "contact_us_clicked",
            null
        )
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "message/rfc822"
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " Query")
        intent.setPackage("com.google.android.gm")

        try {
            startActivity(intent)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Sets up a horizontal colour list whose clicks go straight to onColorChanged, and a vertical
     * slider starting at 0.25 whose 0.0 to 1.0 value is scaled by 100 into a brush size.
     */
    fun setUpBrushColor() {

        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.rvBrushColors).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.rvBrushColors).setHasFixedSize(true)
        val colorPickerAdapter = ColorPickerAdapter(this)
        colorPickerAdapter.setOnColorPickerClickListener(object : ColorPickerAdapter.OnColorPickerClickListener {
            override fun onColorPickerClickListener(colorCode: Int) {
                onColorChanged(colorCode)
            }
        })
        findViewById<RecyclerView>(R.id.rvBrushColors).adapter = colorPickerAdapter

        findViewById<VerticalSlider>(R.id.brushVerticalSeekBar).setProgress(0.25f)

        findViewById<VerticalSlider>(R.id.brushVerticalSeekBar).setOnSliderProgressChangeListener { value ->
            onBrushSizeChanged((value * 100).toInt())
        }
    }

    /**
     * Hide, flip, show: dragEventStarted hides the brush controls while isBrushDrawing is still
     * true, then the flag is cleared and dragEventDrop shows the main bars. Swapping the steps
     * would hide or show the wrong toolbar.
     */
    fun brushDrawDone(){
        MixPanelUtils.track(
            this,
            "brush_done_clicked",
            null
        )
        mPhotoEditor.setBrushDrawingMode(false)
        dragEventStarted()
        isBrushDrawing = false
        dragEventDrop()
    }

    /**
     * Mirror of brushDrawDone: the main bars are hidden first, then the flag is set so
     * dragEventDrop shows the brush controls. brush(false) keeps this tap from being tracked
     * twice.
     */
    fun displayBrushView() {
        MixPanelUtils.track(
            this,
            "brush_clicked",
            null
        )
        brush(false)
        dragEventStarted()
        isBrushDrawing = true
        dragEventDrop()
    }

    /**
     * One shared loading overlay serves gallery loads, downloads, logo loads and saves.
     */
    fun hideProgress(){
        findViewById<RelativeLayout>(R.id.rlProgress).visibility = View.GONE
    }

    /**
     * The message is set before the overlay appears, so the previous message is never shown.
     */
    fun showProgress(loaderMsg: String){
        findViewById<AppCompatTextView>(R.id.loader_msg).text = loaderMsg
        findViewById<RelativeLayout>(R.id.rlProgress).visibility = View.VISIBLE
    }

    /**
     * Stickers arrive as bitmaps and are added as image views, just like logos.
     */
    override fun onStickerClick(bitmap: Bitmap?) {
        mPhotoEditor.addImage(bitmap)
    }

    /**
     * While in brush mode, back undoes the last edit instead of leaving; otherwise it asks for
     * confirmation first.
     */
    override fun onBackPressed() {
        if (isBrushDrawing)
            undo()
        else
            exitFromApp()
    }

    /**
     * Yes runs the superclass back handling directly, skipping the override above so this dialog
     * is not opened again.
     */
    override fun exitFromApp() {
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(R.layout.exit_dialog)

        dialog.findViewById<AppCompatTextView>(R.id.btnNo)!!.setOnClickListener {
            dialog.dismiss()
        }
        dialog.findViewById<AppCompatTextView>(R.id.btnYes)!!.setOnClickListener {
            super.onBackPressed()
        }
        dialog.show()
    }

    /**
     * Increments the share or the save counter in app preferences, then calls
     * Utils.sendDataToFirebase with this activity.
     */
    fun pushCountToFirebase(isShareCount : Boolean){
        if(isShareCount)
            Singleton.getAppPrefInstance(this).shareCount = Singleton.getAppPrefInstance(this).shareCount + 1
        else
            Singleton.getAppPrefInstance(this).saveCount = Singleton.getAppPrefInstance(this).saveCount + 1

        Utils.sendDataToFirebase(this)
    }

    /**
     * Called whenever the picture changes, and before the text editor opens from the menu.
     */
    fun setDrawableCache(){
        eyeDropper?.setDrawableCache()
    }

    /**
     * Opens the drawer from the start side.
     */
    fun setUpNavigationDrawer(){
        findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(Gravity.START)
    }

    /**
     * Wires each item in the drawer's navData view. Most track an event, start an activity and
     * close the drawer; the greeting items pass PARAM_GREETING_TYPE to GreetingActivity to pick
     * the category.
     */
    fun setUpDrawerListener(){

        val context = this

        findViewById<View>(R.id.navData).findViewById<AppCompatTextView>(R.id.tvManageProfile).setOnClickListener {
            MixPanelUtils.track(
                this,
                "manage_profile_clicked",
                null
            )
            startActivity(Intent(context, ProfileActivity::class.java))
            findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(GravityCompat.START)
        }

        // Only tracks and closes the drawer, leaving this screen in front.
        findViewById<View>(R.id.navData).findViewById<AppCompatTextView>(R.id.tvCreateSocialPost).setOnClickListener {
            MixPanelUtils.track(
                this,
                "create_social_post_clicked",
                null
            )
            findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(GravityCompat.START)
        }

        findViewById<View>(R.id.navData).findViewById<AppCompatTextView>(R.id.tvShareBankDetails).setOnClickListener {
            MixPanelUtils.track(
                this,
                "menu_share_bank_details_clicked",
                null
            )
            startActivity(Intent(context, ShareBankDetailsActivity::class.java))
            findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(GravityCompat.START)
        }

        findViewById<View>(R.id.navData).findViewById<LinearLayout>(R.id.tvBusinessCard).setOnClickListener {
            MixPanelUtils.track(
                this,
                "business_card_clicked",
                null
            )
            startActivity(Intent(context, BusinessCardActivity::class.java))
            findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(GravityCompat.START)
        }

        findViewById<View>(R.id.navData).findViewById<AppCompatTextView>(R.id.tvGoodMorning).setOnClickListener {
            MixPanelUtils.track(
                this,
                "good_morning_greeting_clicked",
                null
            )
            val intent = Intent(context, GreetingActivity::class.java)
            intent.putExtra(PARAM_GREETING_TYPE, "GOOD_MORNING")
            startActivity(intent)
            findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(GravityCompat.START)
        }

        findViewById<View>(R.id.navData).findViewById<AppCompatTextView>(R.id.tvThankYou).setOnClickListener {
            MixPanelUtils.track(
                this,
                "thank_you_greeting_clicked",
                null
            )
            val intent = Intent(context, GreetingActivity::class.java)
            intent.putExtra(PARAM_GREETING_TYPE, "THANK_YOU")
            startActivity(intent)
            findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(GravityCompat.START)
        }

        findViewById<View>(R.id.navData).findViewById<AppCompatTextView>(R.id.tvWeAreOpen).setOnClickListener {
            MixPanelUtils.track(
                this,
                "we_are_open_greeting_clicked",
                null
            )
            val intent = Intent(context, GreetingActivity::class.java)
            intent.putExtra(PARAM_GREETING_TYPE, "WE_ARE_OPEN")
            startActivity(intent)
            findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(GravityCompat.START)
        }

        // Closes the drawer without tracking or navigation.
        findViewById<View>(R.id.navData).findViewById<AppCompatTextView>(R.id.tvBusinessEnquiry).setOnClickListener {
            findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(GravityCompat.START)
        }

        findViewById<View>(R.id.navData).findViewById<AppCompatTextView>(R.id.tvFestivals).setOnClickListener {
            MixPanelUtils.track(
                this,
                "festivals_greeting_clicked",
                null
            )
            val intent = Intent(context, GreetingActivity::class.java)
            intent.putExtra(PARAM_GREETING_TYPE, "FESTIVALS")
            startActivity(intent)
            findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(GravityCompat.START)
        }

        findViewById<View>(R.id.navData).findViewById<AppCompatTextView>(R.id.tvEnglishQuotes).setOnClickListener {
            MixPanelUtils.track(
                this,
                "english_quotes_greeting_clicked",
                null
            )
            val intent = Intent(context, GreetingActivity::class.java)
            intent.putExtra(PARAM_GREETING_TYPE, "ENGLISH_QUOTES")
            startActivity(intent)
            findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(GravityCompat.START)
        }

        findViewById<View>(R.id.navData).findViewById<AppCompatTextView>(R.id.tvHindiQuotes).setOnClickListener {
            MixPanelUtils.track(
                this,
                "hindi_quotes_greeting_clicked",
                null
            )
            val intent = Intent(context, GreetingActivity::class.java)
            intent.putExtra(PARAM_GREETING_TYPE, "HINDI_QUOTES")
            startActivity(intent)
            findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(GravityCompat.START)
        }

        findViewById<View>(R.id.navData).findViewById<AppCompatTextView>(R.id.tvContactUs).setOnClickListener {
            contactUs()
            findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(GravityCompat.START)
        }

        findViewById<View>(R.id.navData).findViewById<AppCompatTextView>(R.id.tvVideoTutorial).setOnClickListener {
            MixPanelUtils.track(
                this,
                "video_tutorial_clicked",
                null
            )
            // Opens a fixed video playlist address with ACTION_VIEW, so any app that handles that
            // address may open it.
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=njYCzwA_WyM&list=PL5jD0ZfQph0rKbc90QaroNgFs_2VGnnmF"))
            startActivity(browserIntent)
            findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(GravityCompat.START)
        }

        findViewById<View>(R.id.navData).findViewById<AppCompatTextView>(R.id.tvPremiumPlan).setOnClickListener {
            MixPanelUtils.track(
                this,
                "premium_plan_clicked",
                null
            )
            startActivity(Intent(context, BuyPremiumPlanActivity::class.java))
            findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(GravityCompat.START)
        }

        findViewById<View>(R.id.navData).findViewById<LinearLayout>(R.id.tvServices).setOnClickListener {
            MixPanelUtils.track(
                this,
                "gst_loan_compliance_services_clicked",
                null
            )
            startActivity(Intent(context, VasActivity::class.java))
            findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(GravityCompat.START)
        }
    }

    /**
     * Builds the add menu as a dialog with a transparent window background and the DialogAnimation
     * window style. Premium users see no premium badges; for other users the image and logo
     * buttons go to BuyPremiumPlanActivity, and paid profile fields do the same inside
     * addProfileText.
     */
    fun menuDialog() {
        val context = this
        val builder = AlertDialog.Builder(this@MainActivity)
        val inflater = layoutInflater
        @SuppressLint("InflateParams") val view = inflater.inflate(R.layout.menu_dialog, null)
        builder.setView(view)
        val dialog = builder.create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        var wmlp: WindowManager.LayoutParams? = null
        if (dialog.window != null) {
            wmlp = dialog.window!!.attributes
        }
        if (wmlp != null) {
            wmlp.windowAnimations = R.style.DialogAnimation
        }

        if (Singleton.getAppPrefInstance(this).isPremium) {
            view.findViewById<AppCompatImageView>(R.id.logoPremium).visibility = View.GONE
            view.findViewById<AppCompatImageView>(R.id.imgPremium).visibility = View.GONE
            view.findViewById<AppCompatImageView>(R.id.imgEmailPremium).visibility = View.GONE
            view.findViewById<AppCompatImageView>(R.id.imgPhonePremium).visibility = View.GONE
            view.findViewById<AppCompatImageView>(R.id.imgAddressPremium).visibility = View.GONE
            view.findViewById<AppCompatImageView>(R.id.imgWebsitePremium).visibility = View.GONE
            view.findViewById<AppCompatImageView>(R.id.imgNotesPremium).visibility = View.GONE
        }

        view.findViewById<LinearLayout>(R.id.btnText).setOnClickListener {
            dialog.dismiss()
            // The eye dropper cache is refreshed before the text editor opens, so a colour pick
            // started from it sees the current picture.
            setDrawableCache()
            openTextEditor()
        }
        view.findViewById<LinearLayout>(R.id.btnStickers).setOnClickListener {
            dialog.dismiss()
            openEmojiDialog()
        }
        view.findViewById<LinearLayout>(R.id.btnBrush).setOnClickListener {
            dialog.dismiss()
            displayBrushView()
        }
        view.findViewById<RelativeLayout>(R.id.btnImage).setOnClickListener {
            dialog.dismiss()
            // The dialog is dismissed before the premium check, so both outcomes close the menu.
            if(!Singleton.getAppPrefInstance(this).isPremium){
                startActivity(Intent(context, BuyPremiumPlanActivity::class.java))
                return@setOnClickListener
            }
            // true makes the picked picture an overlay image rather than a background.
            openGallery(true)
        }
        view.findViewById<RelativeLayout>(R.id.btnLogo).setOnClickListener {
            MixPanelUtils.track(
                this,
                "logo_clicked",
                null
            )
            dialog.dismiss()
            if(!Singleton.getAppPrefInstance(this).isPremium){
                startActivity(Intent(context, BuyPremiumPlanActivity::class.java))
                return@setOnClickListener
            }

            // Storage permission is only needed below Android 11
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, LOGO_ADD_REQUEST)) {
                // The same 200 px overlay load as the gallery logo path, but it reads the profile
                // photo saved in preferences.
                showProgress("Loading...")
                // With no saved profile photo the Uri is null and Glide has nothing to load; a
                // failed load hides the loader too.
                val photoUri = if(Singleton.getAppPrefInstance(this).photoUri != null)
                    Uri.parse(Singleton.getAppPrefInstance(this).photoUri)
                else null

                Glide.with(this).asBitmap()
                    .override(200)
                    .load(photoUri)
                    .encodeQuality(100)
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            hideProgress()
                            mPhotoEditor.addImage(resource)
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            hideProgress()
                        }
                    })
            }
        }
        view.findViewById<FloatingActionButton>(R.id.btnDismiss).setOnClickListener {
            dialog.dismiss()
        }
        view.findViewById<LinearLayout>(R.id.btnCompanyName).setOnClickListener {
            MixPanelUtils.track(
                this,
                "company_name_clicked",
                null
            )
            // The company name is the one profile field offered free; the other buttons pass false
            // and need premium.
            addProfileText(Singleton.getAppPrefInstance(this).name, true)
            dialog.dismiss()
        }
        view.findViewById<RelativeLayout>(R.id.btnEmail).setOnClickListener {
            MixPanelUtils.track(
                this,
                "email_clicked",
                null
            )
            addProfileText(Singleton.getAppPrefInstance(this).email, false)
            dialog.dismiss()
        }
        view.findViewById<RelativeLayout>(R.id.btnPhone).setOnClickListener {
            MixPanelUtils.track(
                this,
                "phone_clicked",
                null
            )
            addProfileText(Singleton.getAppPrefInstance(this).phone, false)
            dialog.dismiss()
        }
        view.findViewById<RelativeLayout>(R.id.btnAddress).setOnClickListener {
            MixPanelUtils.track(
                this,
                "address_clicked",
                null
            )
            addProfileText(Singleton.getAppPrefInstance(this).address, false)
            dialog.dismiss()
        }
        view.findViewById<RelativeLayout>(R.id.btnWebsite).setOnClickListener {
            MixPanelUtils.track(
                this,
                "website_clicked",
                null
            )
            addProfileText(Singleton.getAppPrefInstance(this).website, false)
            dialog.dismiss()
        }
        view.findViewById<RelativeLayout>(R.id.btnNotes).setOnClickListener {
            MixPanelUtils.track(
                this,
                "notes_clicked",
                null
            )
            addProfileText(Singleton.getAppPrefInstance(this).notes, false)
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Checks run in this order: a user without premium asking for a paid field goes to the plan
     * screen even if the field is blank; otherwise a null or blank field opens ProfileActivity to
     * fill it; otherwise the text is added as centred white text of size 18, tag 0, with no back
     * colour.
     */
    private fun addProfileText(text: String?, isFree: Boolean) {
        val context = this
        if (!Singleton.getAppPrefInstance(context).isPremium && !isFree) {
            startActivity(Intent(context, BuyPremiumPlanActivity::class.java))
        }
        else if (text.isNullOrBlank()) {
            startActivity(Intent(context, ProfileActivity::class.java))
        } else {
            val textStyleBuilder = TextStyleBuilder()
            textStyleBuilder.withTextColor(ContextCompat.getColor(this, R.color.white))
            textStyleBuilder.withTextSize(18.0f)
            textStyleBuilder.withTextTag(0)
            textStyleBuilder.withGravity(Gravity.CENTER)
            textStyleBuilder.withTextBackColor(false)
            mPhotoEditor.addText(text, textStyleBuilder)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, so a finished update download is noticed after the
        // user comes back.
        InAppUpdate.checkAppIsDownloaded(this)
    }

    /**
     * Tracks the display, then offers a card that opens the festival greetings and dismisses the
     * popup; closing the dialog any other way adds no tracking.
     */
    fun showNotificationFestivalPopup() {
        MixPanelUtils.track(
            this,
            "popup_festivals_greeting_display",
            null
        )
        val builder = AlertDialog.Builder(this@MainActivity)
        val inflater = layoutInflater
        @SuppressLint("InflateParams")
        val view = inflater.inflate(R.layout.festival_notification_dialog, null)
        builder.setView(view)
        val dialog = builder.create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))

        view.findViewById<CardView>(R.id.cardFestivalGreeting).setOnClickListener {
            MixPanelUtils.track(
                this,
                "popup_festivals_greeting_clicked",
                null
            )
            val intent = Intent(this, GreetingActivity::class.java)
            intent.putExtra(PARAM_GREETING_TYPE, "FESTIVALS")
            startActivity(intent)
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Builds the feature tour over the drawer, add menu and background buttons in that order; the
     * MultiLamp side constant picks each label's place.
     */
    fun showCase(){
        // Every target uses a Circle of radius 30; build receives the list in the order the
        // targets were added.
        val mMultiLamp = MultiLamp(this)
        val targetList = ArrayList<Target>()

        targetList.add(
            Target(
                findViewById(R.id.navigation_view),
                "Free \nWhatsApp & \nFestival Greetings",
                MultiLamp.BOTTOM_RIGHT,
                Circle(30f))
        )

        targetList.add(
            Target(
                findViewById(R.id.llMore),
                "Add Sticker & Text",
                MultiLamp.BOTTOM,
                Circle(30f)
            )
        )

        targetList.add(
            Target(
                findViewById(R.id.llBackColor),
                "Choose Background \nColor, Gradient & \n20 Lakh free images",
                MultiLamp.TOP,
                Circle(30f)
                )
        )

        mMultiLamp.build(targetList)
    }

}
