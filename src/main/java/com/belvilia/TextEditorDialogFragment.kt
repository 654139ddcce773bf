/*
 * Shows a full-screen dialog for writing or editing a piece of text and choosing its size, font,
 * alignment, colour and optional rounded background, then hands all of it back through
 * TextEditor.onDone. A caller opens it with one of the companion show overloads, which pack the
 * starting values into the arguments Bundle; onViewCreated reads them, wires every control and
 * draws the initial state. The field mColorCode is shared by the colour picker, the background
 * toggle and the eye-drop preview, and setTextColorSelection rebuilds the text spans from it after
 * each change. Premium users get a scrolling font list and a font/colour tab switch, while others
 * cycle four fixed fonts by tapping a label. A back press, an empty Done or a missing listener
 * goes to MainActivity.dragEventDrop instead of onDone, and dragEventStarted is called 100 ms
 * after the view is set up.
 */
package com.belvilia

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.bosphere.verticalslider.VerticalSlider
import com.belvilia.adapter.FontAdapter
import com.belvilia.utils.MixPanelUtils
import com.belvilia.utils.OnSnapPositionChangeListener
import com.belvilia.utils.Singleton
import com.belvilia.utils.SnapOnScrollListener
import com.mikhaellopez.circleview.CircleView

import ja.burhanrashid52.photoeditor.RoundedBackgroundSpan

class TextEditorDialogFragment : DialogFragment() {
    private var mInputMethodManager: InputMethodManager? = null
    internal var mAddTextEditText: EditText? = null

    private var mAddTextBgTextView: TextView? = null
    /**
     * Font currently shown in the field and handed to onDone, which takes it with !!, so it must
     * be set by setTextTypeface or the font list before Done runs.
     */
    var typeface: Typeface? = null
    private var mAddTextDoneTextView: TextView? = null
    private var mTextEditor: TextEditor? = null
    /**
     * Holds the text colour while the background is off and the background colour while it is on;
     * onDone returns whichever of the two it holds at that moment.
     */
    private var mColorCode: Int = 0
    private var mIsTextBackColorEnable: Boolean = false
    /**
     * Value handed to RoundedBackgroundSpan.setAlignment; setGravity writes 1 for start, 0 for
     * centre and 2 for end.
     */
    private var mTextAlignment: Int = 0
    /**
     * Index of the alignment the next setGravity call applies, cycling 0, 1, 2; after each call it
     * already points one step past the alignment on screen.
     */
    private var mAlignIndex: Int = 0
    /**
     * Font index. Without premium, each setTextTypeface call moves it past the font it shows, so
     * getTypefaceIndex reads the label instead; with premium it is the selected position in the
     * font list.
     */
    internal var typefaceIndex: Int = 0
    /**
     * Size given to setTextSize, in sp, and returned by onDone; it is either the stored size times
     * 0.36 or the slider value times 100.
     */
    private var mTextSize: Float = 10.0f
    /**
     * Set only by the eye-drop button, so that onDone can tell a colour-drop request from an
     * ordinary Done.
     */
    private var colorDropEventPerform: Boolean = false

    /**
     * Callback on our edit text done this will be invoked when text is edited and user has
     * pressed Done button
     */
    interface TextEditor {
        /**
         * tag is the font index from getTypefaceIndex, gravity is the field's current gravity, and
         * colorCode is the background colour when isBackColor is true, otherwise the text colour.
         */
        fun onDone(inputText: String?, textSize: Float, typeface: Typeface, tag: Int, gravity: Int,
                   isBackColor: Boolean, colorCode: Int, colorDropEventPerform: Boolean)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            // MATCH_PARENT in both directions makes the dialog window fill the screen; the
            // transparent drawable replaces the window's default background, so only the layout is
            // drawn.
            dialog.window!!.setLayout(width, height)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.add_text_dialog, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A Dialog subclass is returned so the back key can notify MainActivity before dismissing;
        // the host activity must be a MainActivity, since the cast fails otherwise.
        return object : Dialog(requireActivity(), theme) {
            override fun onBackPressed() {
                (requireActivity() as MainActivity).dragEventDrop()
                dismiss()
            }
        }
    }

    /**
     * Setup runs in this order: text and colour from the arguments, the Done handler, size, font,
     * alignment, background, then the premium-dependent font controls. Each step reads the fields
     * loaded before it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mAddTextEditText = view.findViewById(R.id.add_text_edit_text)

        mInputMethodManager = requireActivity().getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        mAddTextDoneTextView = view.findViewById(R.id.add_text_done_tv)

        val layoutManager = LinearLayoutManager(activity,
                LinearLayoutManager.HORIZONTAL, false)

        view.findViewById<RecyclerView>(R.id.add_text_color_picker_recycler_view).layoutManager = layoutManager
        view.findViewById<RecyclerView>(R.id.add_text_color_picker_recycler_view).setHasFixedSize(true)
        // Picking a colour stores it in mColorCode and re-runs setTextColorSelection, so while the
        // background is on, the pick becomes the background colour and the text switches to black
        // or white.
        val colorPickerAdapter = ColorPickerAdapter(requireActivity())
        colorPickerAdapter.setOnColorPickerClickListener(object : ColorPickerAdapter.OnColorPickerClickListener{
            override fun onColorPickerClickListener(colorCode: Int) {
                mColorCode = colorCode
                mAddTextEditText!!.setTextColor(colorCode)
                setTextColorSelection(view)

            }
        })
        view.findViewById<RecyclerView>(R.id.add_text_color_picker_recycler_view).adapter = colorPickerAdapter


        // The text must be in place before setGravity and setTextColorSelection run below, because
        // both rebuild the spans from the field's current text.
        mAddTextEditText!!.setText(requireArguments().getString(EXTRA_INPUT_TEXT))

        mColorCode = requireArguments().getInt(EXTRA_COLOR_CODE)
        mAddTextEditText!!.setTextColor(mColorCode)
        // Forces the soft keyboard open as the dialog appears; the Done handler hides it again.
        mInputMethodManager!!.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        //make a callback on activity when user is done with text editing

        mAddTextDoneTextView!!.setOnClickListener(View.OnClickListener {
            // On Done the dialog vibrates, hides the keyboard and closes, then reports. The result
            // goes to onDone only when the text is non-empty and a listener was set through
            // setOnTextEditorListener; otherwise MainActivity.dragEventDrop is called, as on a
            // back press. The eye-drop button reuses this path through performClick.
            vibrate()
            mInputMethodManager!!.hideSoftInputFromWindow(it.windowToken, 0)
            dismiss()
            val inputText = mAddTextEditText!!.text.toString()
            // Without premium, the label text rather than typefaceIndex identifies the font on
            // screen, because setTextTypeface has already moved typefaceIndex on to the next font.
            var fontString = view.findViewById<AppCompatTextView>(R.id.add_text_font_tv).text.toString()
            if (!TextUtils.isEmpty(inputText) && mTextEditor != null) {
                MixPanelUtils.track(requireActivity(),"text_editor_done_clicked",null)
                mTextEditor!!.onDone(
                    inputText,
                    mTextSize,
                    typeface!!,
                    getTypefaceIndex(fontString),
                    mAddTextEditText!!.gravity,
                    mIsTextBackColorEnable,
                    mColorCode,colorDropEventPerform
                )
            } else{
                (requireActivity() as MainActivity).dragEventDrop()
            }
        })

        mTextSize = requireArguments().getFloat(EXTRA_TEXT_SIZE)
        // A stored size of 0 means none was passed in
        if (mTextSize != 0f) {
            // Stored sizes are scaled down before use, and the slider shows the result divided by
            // 100: a stored 50 becomes 18 sp and a slider position of 0.18, and onDone returns 18
            // if the slider is not touched.
            mTextSize = mTextSize * 0.36f
            mAddTextEditText!!.setTextSize(mTextSize)
            view.findViewById<VerticalSlider>(R.id.mainVerticalSeekBar).setProgress(mTextSize /100)
        }else{
            // With no stored size the slider starts at 0.1 and the size goes back to its default of
            // 10f; the text size on the field is left as the layout sets it.
            mTextSize = 10.0f
            view.findViewById<VerticalSlider>(R.id.mainVerticalSeekBar).setProgress(10 / 100.toFloat())
        }

        view.findViewById<VerticalSlider>(R.id.mainVerticalSeekBar).setOnSliderProgressChangeListener { value ->
            println("Progress Value :  $value")
            // Slider positions at or below 0.1 are ignored and keep the last size; above that, the
            // size is the position times 100, so 0.25 gives 25 sp.
            if(value > 0.1){
                mTextSize = value * 100
                mAddTextEditText!!.setTextSize(mTextSize)
            }
        }

        // EXTRA_TEXT_TAG carries the font index; setTextTypeface applies it at once, and each tap
        // on the label applies the next font in the cycle.
        typefaceIndex = requireArguments().getInt(EXTRA_TEXT_TAG)
        setTextTypeface(view)
        view.findViewById<AppCompatTextView>(R.id.add_text_font_tv).setOnClickListener {
            vibrate()
            setTextTypeface(view)
        }


        // Maps the stored gravity to an alignment index and applies it. The background flag is
        // still false here, so the background is drawn by the setTextColorSelection call made
        // after the flag is read.
        getGravity(view,requireArguments().getInt(EXTRA_TEXT_GRAVITY))
        view.findViewById<AppCompatImageView>(R.id.add_img_view_align).setOnClickListener {
            vibrate()
            setGravity(view)
        }

        // When the text arrives with a background, mColorCode is switched to the background
        // colour, matching its role while the flag is on.
        mIsTextBackColorEnable = requireArguments().getBoolean(EXTRA_TEXT_BACK_COLOR)
        if(mIsTextBackColorEnable){
            mColorCode = requireArguments().getInt(EXTRA_TEXT_BACK_COLOR_CODE)
        }

        setTextColorSelection(view)
        // Toggling re-renders with the same mColorCode, so the colour that was the text colour
        // becomes the background colour and the text turns black or white; switching off reverses
        // this.
        view.findViewById<RelativeLayout>(R.id.add_text_background_color).setOnClickListener {
            vibrate()
            mIsTextBackColorEnable = !mIsTextBackColorEnable
            setTextColorSelection(view)
        }

        // Handler() binds to the looper of the thread running onViewCreated, the main thread; the
        // host must still be a MainActivity when the call fires.
        Handler().postDelayed(Runnable {
            (requireActivity() as MainActivity).dragEventStarted()
        },100)


        // Premium shows the font-list and font-colour tabs and builds the font list; otherwise the
        // tap-to-cycle label and the colour picker are shown, and the eye-drop button and font
        // list are hidden.
        if(Singleton.getAppPrefInstance(requireActivity()).isPremium()){
            view.findViewById<AppCompatTextView>(R.id.add_text_font_tv).visibility = View.GONE
            view.findViewById<RelativeLayout>(R.id.add_text_font).visibility = View.VISIBLE
            view.findViewById<RelativeLayout>(R.id.add_text_font_color).visibility = View.VISIBLE
            setUpFontView(view)

        }else{
            view.findViewById<AppCompatTextView>(R.id.add_text_font_tv).visibility = View.VISIBLE
            view.findViewById<RelativeLayout>(R.id.add_text_font).visibility = View.GONE
            view.findViewById<RelativeLayout>(R.id.add_text_font_color).visibility = View.GONE
            view.findViewById<RelativeLayout>(R.id.eye_drop).visibility = View.GONE
            view.findViewById<RecyclerView>(R.id.add_text_font_picker_recycler_view).visibility = View.GONE
            view.findViewById<RelativeLayout>(R.id.rl_color_pic_layout).visibility = View.VISIBLE
        }

        // These two tabs switch between the font list and the colour picker, keeping only one of
        // them visible.
        view.findViewById<RelativeLayout>(R.id.add_text_font_color).setOnClickListener {
            vibrate()
            view.findViewById<RecyclerView>(R.id.add_text_font_picker_recycler_view).visibility = View.GONE
            view.findViewById<RelativeLayout>(R.id.rl_color_pic_layout).visibility = View.VISIBLE

        }

        view.findViewById<RelativeLayout>(R.id.add_text_font).setOnClickListener {
            vibrate()
            view.findViewById<RecyclerView>(R.id.add_text_font_picker_recycler_view).visibility = View.VISIBLE
            view.findViewById<RelativeLayout>(R.id.rl_color_pic_layout).visibility = View.GONE
        }

        // The eye drop marks the request and then runs the Done handler, so the text is closed and
        // returned with colorDropEventPerform true; with empty text it ends in dragEventDrop
        // instead.
        view.findViewById<RelativeLayout>(R.id.eye_drop).setOnClickListener {
            MixPanelUtils.track(requireActivity(),"color_droper_clicked",null)
            colorDropEventPerform = true
            mAddTextDoneTextView!!.performClick()
        }


    }

    /**
     * Builds the premium font list as a horizontal RecyclerView that snaps to one item. Fonts
     * change from two sources: a click through FontListener, and snapping while scrolling. The
     * local isClickedEvent, shared by both callbacks, takes the value the adapter passes on click;
     * while it is true, snap positions passed on the way to the clicked item are ignored, and it
     * is cleared once the snap reaches typefaceIndex.
     */
    fun setUpFontView(view: View) {
        val mRecyclerView = view.findViewById<RecyclerView>(R.id.add_text_font_picker_recycler_view)
        val mLayoutManager =LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mRecyclerView.setLayoutManager(mLayoutManager)

        var isClickedEvent = true

        var adapter = FontAdapter()
        adapter.setFontListener(requireActivity(),typefaceIndex,object: FontAdapter.FontListener {
            override fun onFontClick(font: Typeface?, position: Int, isClickedEvent1: Boolean) {
                isClickedEvent = isClickedEvent1
                println("onSnapPositionChange onFontClick : "+position)
                mAddTextEditText!!.setTypeface(font!!)
                typeface = font
                typefaceIndex = position
                mRecyclerView.smoothScrollToPosition(typefaceIndex)
            }

        })
        mRecyclerView.adapter = adapter
        // Brings the saved font into view at start; typefaceIndex still holds the stored value
        // here, because setTextTypeface does not advance it for premium users.
        mRecyclerView.smoothScrollToPosition(typefaceIndex)

        val snapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(mRecyclerView)

        var snapOnScrollListener = SnapOnScrollListener(
            snapHelper,
            SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL,
            object : OnSnapPositionChangeListener {
                // Stays false until the first snap notification, so the initial snap is not taken
                // as a user choice.
                var isFirstTime = false
                override fun onSnapPositionChange(position: Int) {
                    // Reaching the clicked position ends the click-driven scroll, so later snaps
                    // count as user scrolling again.
                    if(position == typefaceIndex){
                        isClickedEvent = false
                    }
                    // A scroll-driven snap selects the font under the snap point, marks it in the
                    // adapter and keeps typefaceIndex and typeface in step with it for onDone.
                    if(isFirstTime && !isClickedEvent){
                        vibrate()
                        println("onSnapPositionChange scroll : "+position)
                        adapter.selectedPosition(position)
                        typefaceIndex = position
                        typeface = adapter.getFont(position)
                        mAddTextEditText!!.setTypeface(typeface)
                        mRecyclerView.smoothScrollToPosition(typefaceIndex)

                    }
                    isFirstTime =true
                }
            }
        )

        mRecyclerView.addOnScrollListener(snapOnScrollListener)


    }

    /**
     * Re-renders the field from plain text and mColorCode. With the background on, the text turns
     * white or black, whichever contrasts more, and one RoundedBackgroundSpan in mColorCode,
     * aligned by mTextAlignment, covers the whole text; with it off, the text is drawn in
     * mColorCode with no span. Because it starts from toString(), any earlier span is dropped
     * before the new one is added.
     */
    fun setTextColorSelection(view: View) {
        val text = mAddTextEditText!!.text.toString()
        val spannableBuilder = SpannableStringBuilder(text)
        if (mIsTextBackColorEnable)
        {
            view.findViewById<AppCompatImageView>(R.id.img_back_color).setBackgroundResource(R.drawable.ic_background_filled)
            view.findViewById<AppCompatImageView>(R.id.img_back_color).setImageResource(R.drawable.ic_text_format_24dp)
            mAddTextEditText!!.setTextColor(getContrastColor(mColorCode))
            val backgroundSpan = RoundedBackgroundSpan(
                mColorCode,
                10,
                20
            )
            backgroundSpan.setAlignment(mTextAlignment)
            spannableBuilder.setSpan(
                backgroundSpan,
                0,
                spannableBuilder.length,
                Spannable.SPAN_MARK_MARK
            )

            // Setting a span object that is already attached moves it and replaces its flags, so
            // the span ends up with SPAN_EXCLUSIVE_INCLUSIVE, and text typed at the end falls
            // inside the background.
            spannableBuilder.setSpan(
                backgroundSpan,
                0,
                spannableBuilder.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        } else {
            view.findViewById<AppCompatImageView>(R.id.img_back_color).setBackgroundResource(R.drawable.ic_background_border)
            view.findViewById<AppCompatImageView>(R.id.img_back_color).setImageResource(R.drawable.ic_text_format_black_24dp)
            mAddTextEditText!!.setTextColor(mColorCode)
        }

        // setText copies the spans into the field's own text; setSelection then places the cursor
        // after the last character.
        mAddTextEditText!!.setText(spannableBuilder)
        mAddTextEditText!!.setSelection(mAddTextEditText!!.text.length)
        view.findViewById<CircleView>(R.id.eye_drop_color).setCircleColor(mColorCode)
        // The eye-drop icon is tinted black or white against the preview colour so that it stays
        // visible on any colour.
        view.findViewById<AppCompatImageView>(R.id.eye_drop_tint_color).setColorFilter(getContrastColor(mColorCode))

    }

    private fun dp(dp: Number): Float {
        return dp.toFloat() * resources.displayMetrics.density
    }
    /**
     * Renders the same way as the single-argument form, but takes the background colour as an
     * argument and, when the background is on, stores it as mColorCode. With the background off,
     * the text uses the existing mColorCode and backColorCode is not kept. The eye-drop preview is
     * not updated here.
     */
    fun setTextColorSelection(view: View, backColorCode: Int) {
        val text = mAddTextEditText!!.text.toString()
        val spannableBuilder = SpannableStringBuilder(text)
        if (mIsTextBackColorEnable)
        {
            view.findViewById<AppCompatImageView>(R.id.img_back_color).setBackgroundResource(R.drawable.ic_background_filled)
            view.findViewById<AppCompatImageView>(R.id.img_back_color).setImageResource(R.drawable.ic_text_format_24dp)
            mAddTextEditText!!.setTextColor(getContrastColor(backColorCode))
            val backgroundSpan = RoundedBackgroundSpan(
                backColorCode,
                10,
                20
            )
            backgroundSpan.setAlignment(mTextAlignment)
            spannableBuilder.setSpan(
                backgroundSpan,
                0,
                spannableBuilder.length,
                Spannable.SPAN_MARK_MARK
            )

            spannableBuilder.setSpan(
                backgroundSpan,
                0,
                spannableBuilder.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            mColorCode = backColorCode
        } else {
            view.findViewById<AppCompatImageView>(R.id.img_back_color).setBackgroundResource(R.drawable.ic_background_border)
            view.findViewById<AppCompatImageView>(R.id.img_back_color).setImageResource(R.drawable.ic_text_format_black_24dp)
            mAddTextEditText!!.setTextColor(mColorCode)
        }

        mAddTextEditText!!.setText(spannableBuilder)
        mAddTextEditText!!.setSelection(mAddTextEditText!!.text.length)

    }

    /**
     * With premium, the font comes from the list and falls back to the avenytmedium resource when
     * none is set; typefaceIndex is left alone. Without premium, it applies the font for
     * typefaceIndex, writes its name on the label and advances the index 0→1→2→3→0, so index 3
     * shows the strong font and leaves 0. An index outside 0 to 3 changes neither the font nor the
     * label and is only incremented.
     */
    private fun setTextTypeface(view: View) {
        if (Singleton.getAppPrefInstance(requireContext()).isPremium()) {
            if (typeface == null) {
                typeface = ResourcesCompat.getFont(requireActivity(), R.font.avenytmedium)
            }
            mAddTextEditText!!.typeface = typeface
            return
        } else {
            when (typefaceIndex) {
                0 -> {
                    typeface = ResourcesCompat.getFont(requireActivity(), R.font.classic)
                    view.findViewById<AppCompatTextView>(R.id.add_text_font_tv).setText(getString(R.string.classic))
                }
                1 -> {
                    typeface = ResourcesCompat.getFont(requireActivity(), R.font.modern)
                    view.findViewById<AppCompatTextView>(R.id.add_text_font_tv).setText(getString(R.string.modern))
                }
                2 -> {
                    typeface = ResourcesCompat.getFont(requireActivity(), R.font.type_writer)
                    view.findViewById<AppCompatTextView>(R.id.add_text_font_tv).setText(getString(R.string.typewriter))
                }
                3 -> {
                    typeface = ResourcesCompat.getFont(requireActivity(), R.font.strong)
                    view.findViewById<AppCompatTextView>(R.id.add_text_font_tv).setText(getString(R.string.strong))
                }
                else -> {
                }
            }
        }

        typefaceIndex = if (typefaceIndex == 3) {
            0
        } else {
            typefaceIndex + 1
        }




        mAddTextEditText!!.typeface = typeface
    }

    /**
     * Premium returns typefaceIndex as it is; otherwise the label text is matched against the four
     * font names, and any other text gives 0.
     */
    private fun getTypefaceIndex(fontString: String): Int {
        if (Singleton.getAppPrefInstance(requireContext()).isPremium()) {
            return typefaceIndex
        }else
        {
            if(fontString.equals(getString(R.string.classic))){
                return 0
            }
            else if (fontString.equals(getString(R.string.modern))){
                return 1
            }
            else if (fontString.equals(getString(R.string.typewriter))){
                return 2
            }
            else if (fontString.equals(getString(R.string.strong))){
                return 3
            }
            return 0
        }
    }

    // Applies the alignment for the current index, then advances to the next one
    private fun setGravity(view: View) {
        when (mAlignIndex) {
            0 -> {
                // These mTextAlignment values go to RoundedBackgroundSpan.setAlignment; start and
                // end gravities also keep the text vertically centred.
                mTextAlignment = 1
                mAddTextEditText!!.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                view.findViewById<AppCompatImageView>(R.id.add_img_view_align).setImageResource(R.drawable.ic_format_align_left_black_24dp)
            }
            1 -> {
                mTextAlignment = 0
                mAddTextEditText!!.gravity = Gravity.CENTER
                view.findViewById<AppCompatImageView>(R.id.add_img_view_align).setImageResource(R.drawable.ic_format_align_center_black_24dp)
            }
            2 -> {
                mTextAlignment = 2
                mAddTextEditText!!.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                view.findViewById<AppCompatImageView>(R.id.add_img_view_align).setImageResource(R.drawable.ic_format_align_right_black_24dp)
            }
            else -> {
            }
        }
        // The background span takes its alignment from mTextAlignment, so it is rebuilt whenever
        // the alignment changes.
        setTextColorSelection(view)

        mAlignIndex = if (mAlignIndex == 2) {
            0
        } else {
            mAlignIndex + 1
        }
    }

    /**
     * Turns a gravity value into the alignment index and hands it to setGravity, which applies it
     * and advances the index for the next tap. Only the three exact combinations match; for any
     * other value mAlignIndex keeps its current value, which is 0 on first setup, giving start
     * alignment.
     */
    private fun getGravity(view: View,gravity:Int) {
        when (gravity) {
            Gravity.START or Gravity.CENTER_VERTICAL -> {
                mAlignIndex = 0
            }

            Gravity.CENTER -> {
                mAlignIndex =1
            }
            Gravity.END or Gravity.CENTER_VERTICAL -> {
                mAlignIndex = 2
            }
            else ->{

            }
        }
        setGravity(view)
    }

    /**
     * Gives tap feedback for the controls; devices without a vibrator get none, and API 26 and
     * later use a one-shot effect at default amplitude instead of the older duration call.
     */
    fun vibrate() {
        val v = requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // Vibrate for 10 milliseconds
        if (v.hasVibrator()) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(
                    VibrationEffect.createOneShot(
                        10,
                        VibrationEffect.DEFAULT_AMPLITUDE
                    )
                )
            } else {
                //deprecated in API 26
                v.vibrate(10)
            }

        }
    }
    /**
     * Returns whichever of white and black has the higher contrast ratio against color, choosing
     * black on a tie. ColorUtils.calculateContrast rejects a translucent background, so color must
     * be fully opaque.
     */
    fun getContrastColor(@ColorInt color: Int): Int {
        val contrastWhite = ColorUtils.calculateContrast(Color.WHITE, color)
        val contrastBlack = ColorUtils.calculateContrast(Color.BLACK, color)
        return if (contrastWhite > contrastBlack) {
            Color.WHITE
        } else {
            Color.BLACK
        }
    }
    // Function to adjust the text color based on the background color
    fun adjustForBackground(@ColorInt textColor: Int, @ColorInt backgroundColor: Int): Int {
        // Keeps the text colour when its contrast with the background exceeds 1.5; otherwise it
        // darkens it once by 10% of its lightness, without checking the result again.
        return if (canDisplayOnBackground(textColor, backgroundColor)) {
            textColor
        } else {
            adjustLightness(textColor, 0.9f)
        }
    }
    // Function to adjust the lightness of a color
    fun adjustLightness(@ColorInt color: Int, factor: Float): Int {
        // Scales only the HSL lightness, keeping hue and saturation; lightness 0.50 with a factor
        // of 0.9 becomes 0.45.
        val hsl = FloatArray(3)
        ColorUtils.colorToHSL(color, hsl)
        hsl[2] *= factor
        return ColorUtils.HSLToColor(hsl)
    }

    // Function to check if text can be displayed readably on the background
    fun canDisplayOnBackground(@ColorInt foreground: Int, @ColorInt background: Int): Boolean {
        // Contrast ratios run from 1 for identical colours to 21 for black on white; more than 1.5
        // counts as readable here. The background must be opaque for calculateContrast.
        return ColorUtils.calculateContrast(foreground, background) > 1.5
    }

    /**
     * Must be called before Done is pressed; without a listener, Done takes the dragEventDrop
     * path.
     */
    fun setOnTextEditorListener(textEditor: TextEditor) {
        mTextEditor = textEditor
    }

    companion object {
        /**
         * Fragment manager tag used by show.
         */
        private val TAG = "TextEditorDialogFragment"
        const val EXTRA_INPUT_TEXT = "extra_input_text"
        const val EXTRA_COLOR_CODE = "extra_color_code"
        const val EXTRA_TEXT_SIZE = "extra_text_size"
        const val EXTRA_TEXT_TAG = "extra_text_tag"
        const val EXTRA_TEXT_GRAVITY = "extra_text_gravity"
        const val EXTRA_TEXT_BACK_COLOR = "extra_text_back_color"
        const val EXTRA_TEXT_BACK_COLOR_CODE = "extra_text_back_color_code"


        /**
         * Stores every starting value in the arguments Bundle, which onViewCreated reads back, and
         * shows the dialog. textSize is stored unscaled, tag is the font index, and backColorCode
         * is used only when isBackColor is true; colorCode defaults to the white colour resource.
         * The returned fragment still needs setOnTextEditorListener for Done to report anything.
         */
        fun show(
            appCompatActivity: AppCompatActivity,
            inputText: String = "",
            textSize: Float,
            tag: Int,
            gravity: Int,
            isBackColor: Boolean,
            backColorCode: Int,
            @ColorInt colorCode: Int = ContextCompat.getColor(
                appCompatActivity,
                R.color.white
            )
        ): TextEditorDialogFragment {
            val args = Bundle()
            args.putString(EXTRA_INPUT_TEXT, inputText)
            args.putInt(EXTRA_COLOR_CODE, colorCode)
            args.putFloat(EXTRA_TEXT_SIZE, textSize)
            args.putInt(EXTRA_TEXT_TAG,tag)
            args.putInt(EXTRA_TEXT_GRAVITY,gravity)
            args.putBoolean(EXTRA_TEXT_BACK_COLOR,isBackColor)
            args.putInt(EXTRA_TEXT_BACK_COLOR_CODE,backColorCode)
            val fragment = TextEditorDialogFragment()
            fragment.arguments = args
            fragment.show(appCompatActivity.supportFragmentManager, TAG)
            return fragment
        }

        /**
         * Forwards to the full form with the white colour resource as the text colour.
         */
        fun show(
            appCompatActivity: AppCompatActivity,
            inputText: String,
            textSize: Float,
            tag: Int,
            gravity: Int,
            isBackColor: Boolean,
            backColorCode: Int
        ): TextEditorDialogFragment {

            return show(appCompatActivity,inputText,textSize,tag,gravity,isBackColor,backColorCode,ContextCompat.getColor(
                appCompatActivity,
                R.color.white
            ))
        }

        /**
         * Forwards to the full form with empty text and the white colour resource as the text
         * colour.
         */
        fun show(
            appCompatActivity: AppCompatActivity,
            textSize: Float,
            tag: Int,
            gravity: Int,
            isBackColor: Boolean,
            backColorCode: Int
        ): TextEditorDialogFragment {

            return show(appCompatActivity,"",textSize,tag,gravity,isBackColor,backColorCode,ContextCompat.getColor(
                appCompatActivity,
                R.color.white
            ))
        }
    }


}
