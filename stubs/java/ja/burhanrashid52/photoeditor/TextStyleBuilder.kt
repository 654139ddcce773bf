// Replaces the photo editor library (ja.burhanrashid52.photoeditor fork) for this app: the style of
// an added or edited text.
package ja.burhanrashid52.photoeditor

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.Gravity
import android.widget.TextView
import androidx.core.graphics.ColorUtils

class TextStyleBuilder {
    private var color = Color.WHITE
    private var size = 18f
    private var font: Typeface? = null
    private var tag = 0
    private var gravity = Gravity.CENTER
    private var backColor = false

    fun withTextColor(color: Int) { this.color = color }

    /** Size in sp. */
    fun withTextSize(size: Float) { this.size = size }

    fun withTextFont(font: Typeface) { this.font = font }

    fun withTextTag(tag: Int) { this.tag = tag }

    fun withGravity(gravity: Int) { this.gravity = gravity }

    /** On: the text colour becomes a rounded background and the text black or white, whichever reads better. */
    fun withTextBackColor(backColor: Boolean) { this.backColor = backColor }

    internal fun applyStyle(textView: TextView, text: String?) {
        val spannable = SpannableStringBuilder(text ?: "")
        if (backColor) {
            val span = RoundedBackgroundSpan(color, 10, 20)
            span.setAlignment(when (gravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
                Gravity.LEFT -> 1
                Gravity.RIGHT -> 2
                else -> 0
            })
            spannable.setSpan(span, 0, spannable.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            val white = ColorUtils.calculateContrast(Color.WHITE, color) > ColorUtils.calculateContrast(Color.BLACK, color)
            textView.setTextColor(if (white) Color.WHITE else Color.BLACK)
        } else {
            textView.setTextColor(color)
        }
        textView.text = spannable
        textView.textSize = size
        if (font != null) textView.typeface = font
        textView.gravity = gravity
        textView.setTag(Keys.TAG_TEXT_COLOR, tag)
        textView.setTag(Keys.TAG_TEXT_BACK_COLOR, backColor)
        textView.setTag(Keys.TAG_TEXT_BACK_COLOR_CODE, color)
    }
}
