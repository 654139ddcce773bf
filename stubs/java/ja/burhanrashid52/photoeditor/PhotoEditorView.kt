// Replaces the photo editor library (ja.burhanrashid52.photoeditor fork) for this app: the editor's
// view. `source` shows the background; added views and the brush layer lie over it.
package ja.burhanrashid52.photoeditor

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.ImageView

class PhotoEditorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    val source = ImageView(context)
    internal val brushDrawingView = BrushDrawingView(context)

    init {
        source.scaleType = ImageView.ScaleType.CENTER_CROP
        addView(source, MATCH_PARENT, MATCH_PARENT)
        addView(brushDrawingView, MATCH_PARENT, MATCH_PARENT)
    }
}

internal class Stroke(val path: Path, val paint: Paint)

/** The brush layer: strokes are drawn in their own layer, so eraser strokes clear only strokes. */
internal class BrushDrawingView(context: Context) : View(context) {
    var editor: PhotoEditor? = null
    var drawing = false
    var shadow = false
    var eraser = false
    var brushColor = Color.BLACK
    var opacity = 100
    var size = 25f
    var eraserSize = 25f
    val strokes = ArrayList<Stroke>()
    private var current: Stroke? = null

    override fun onDraw(canvas: Canvas) {
        val layer = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        for (stroke in strokes) canvas.drawPath(stroke.path, stroke.paint)
        current?.let { canvas.drawPath(it.path, it.paint) }
        canvas.restoreToCount(layer)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!drawing) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                current = Stroke(Path().apply { moveTo(event.x, event.y) }, newPaint())
                editor?.strokeStarted()
            }
            MotionEvent.ACTION_MOVE -> current?.path?.lineTo(event.x, event.y)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> current?.let {
                it.path.lineTo(event.x, event.y)
                strokes.add(it)
                current = null
                editor?.strokeDone(it)
            }
        }
        invalidate()
        return true
    }

    private fun newPaint() = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        if (eraser) {
            strokeWidth = eraserSize
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        } else {
            strokeWidth = size
            color = brushColor
            alpha = opacity * 255 / 100
            if (shadow) setShadowLayer(size / 2 + 8, 0f, 0f, brushColor)
        }
    }
}
