// Replaces the photo editor library (ja.burhanrashid52.photoeditor fork) for this app: a rounded
// rectangle of one colour behind each line of the spanned text.
package ja.burhanrashid52.photoeditor

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Spanned
import android.text.style.LineBackgroundSpan

class RoundedBackgroundSpan(private val color: Int, private val padding: Int, private val radius: Int) :
    LineBackgroundSpan {
    private var alignment = 0

    /** Where the lines sit: 0 centre, 1 left, 2 right. */
    fun setAlignment(alignment: Int) {
        this.alignment = alignment
    }

    override fun drawBackground(
        canvas: Canvas, paint: Paint, left: Int, right: Int, top: Int, baseline: Int, bottom: Int,
        text: CharSequence, start: Int, end: Int, lineNumber: Int
    ) {
        val s = maxOf(start, (text as Spanned).getSpanStart(this))
        var e = minOf(end, text.getSpanEnd(this))
        while (e > s && Character.isWhitespace(text[e - 1])) e--
        if (e <= s) return
        val width = paint.measureText(text, s, e)
        val x = when (alignment) {
            1 -> left.toFloat()
            2 -> right - width
            else -> (left + right - width) / 2
        }
        val oldColor = paint.color
        paint.color = color
        // Kept inside the line's bounds, which the text view clips to, so the corners stay round.
        canvas.drawRoundRect(
            maxOf(left.toFloat(), x - padding), top.toFloat(), minOf(right.toFloat(), x + width + padding),
            bottom.toFloat(), radius.toFloat(), radius.toFloat(), paint
        )
        paint.color = oldColor
    }
}
