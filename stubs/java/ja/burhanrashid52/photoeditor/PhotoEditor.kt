// Replaces the photo editor library (ja.burhanrashid52.photoeditor fork) for this app: adds texts,
// images and emoji that can be dragged and pinched, draws with the brush, undoes and redoes, and
// saves the result as a PNG.
package ja.burhanrashid52.photoeditor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import java.io.FileOutputStream
import kotlin.math.hypot

class PhotoEditor private constructor(
    private val context: Context, private val parentView: PhotoEditorView, private val pinchTextScalable: Boolean
) {
    class Builder(private val context: Context, private val photoEditorView: PhotoEditorView) {
        private var pinchTextScalable = false

        fun setPinchTextScalable(pinchTextScalable: Boolean): Builder {
            this.pinchTextScalable = pinchTextScalable
            return this
        }

        fun build() = PhotoEditor(context, photoEditorView, pinchTextScalable)
    }

    interface OnSaveListener {
        fun onSuccess(imagePath: String)
        fun onFailure(exception: Exception)
    }

    private val brush = parentView.brushDrawingView
    // Added views and strokes, oldest first; undo moves the last one to redoList.
    private val added = ArrayList<Pair<ViewType, Any>>()
    private val redoList = ArrayList<Pair<ViewType, Any>>()
    private var listener: OnPhotoEditorListener? = null
    private var dragDropListener: DragDropListener? = null

    init {
        brush.editor = this
    }

    fun setOnPhotoEditorListener(listener: OnPhotoEditorListener) {
        this.listener = listener
    }

    fun setDragDropListener(listener: DragDropListener) {
        dragDropListener = listener
    }

    fun addText(text: String?, styleBuilder: TextStyleBuilder) {
        val root = FrameLayout(context)
        val textView = TextView(context)
        textView.id = R.id.tvPhotoEditorText
        styleBuilder.applyStyle(textView, text)
        root.addView(textView)
        addView(root, ViewType.TEXT)
        listener?.addTextViewListener(root)
    }

    fun editText(rootView: View, text: String?, styleBuilder: TextStyleBuilder) {
        styleBuilder.applyStyle(rootView.findViewById(R.id.tvPhotoEditorText), text)
    }

    fun addImage(bitmap: Bitmap?) {
        addView(ImageView(context).apply { setImageBitmap(bitmap) }, ViewType.IMAGE)
    }

    fun addEmoji(emoji: String?) {
        addView(TextView(context).apply { text = emoji; textSize = 56f }, ViewType.EMOJI)
    }

    private fun addView(view: View, type: ViewType) {
        // Below the brush layer, which is the last child.
        parentView.addView(view, parentView.childCount - 1, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER))
        view.setOnTouchListener(MultiTouch(type))
        push(type, view)
    }

    private fun push(type: ViewType, item: Any) {
        added.add(type to item)
        redoList.clear()
        listener?.onAddViewListener(type, added.size)
    }

    internal fun strokeStarted() {
        listener?.onStartViewChangeListener(ViewType.BRUSH_DRAWING)
        dragDropListener?.dragEventStarted()
    }

    internal fun strokeDone(stroke: Stroke) {
        push(ViewType.BRUSH_DRAWING, stroke)
        listener?.onStopViewChangeListener(ViewType.BRUSH_DRAWING)
        dragDropListener?.dragEventDrop()
    }

    /** On: draws with the plain brush. Off: touches go to the added views again. */
    fun setBrushDrawingMode(brushDrawingMode: Boolean) {
        brush.drawing = brushDrawingMode
        brush.shadow = false
        brush.eraser = false
    }

    fun setBrushShadow() {
        brush.drawing = true
        brush.shadow = true
        brush.eraser = false
    }

    fun brushEraser() {
        brush.drawing = true
        brush.eraser = true
    }

    fun setBrushColor(color: Int) {
        brush.brushColor = color
    }

    /** Opacity of the next strokes, 0 to 100. */
    fun setOpacity(opacity: Int) {
        brush.opacity = opacity
    }

    var brushSize: Float
        get() = brush.size
        set(size) { brush.size = size }

    fun setBrushEraserSize(size: Float) {
        brush.eraserSize = size
    }

    fun undo() {
        val last = added.removeLastOrNull() ?: return
        val item = last.second
        if (item is View) parentView.removeView(item) else brush.strokes.remove(item)
        brush.invalidate()
        redoList.add(last)
        listener?.onRemoveViewListener(last.first, added.size)
    }

    fun redo() {
        val next = redoList.removeLastOrNull() ?: return
        val item = next.second
        if (item is View) parentView.addView(item, parentView.childCount - 1) else brush.strokes.add(item as Stroke)
        brush.invalidate()
        added.add(next)
        listener?.onAddViewListener(next.first, added.size)
    }

    /** Draws the editor on the main thread, writes the PNG on another, and answers on the main thread. */
    fun saveAsFile(imagePath: String, saveSettings: SaveSettings, onSaveListener: OnSaveListener) {
        val main = Handler(Looper.getMainLooper())
        val bitmap: Bitmap
        try {
            bitmap = Bitmap.createBitmap(parentView.width, parentView.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            if (!saveSettings.isTransparencyEnabled) canvas.drawColor(Color.WHITE)
            parentView.draw(canvas)
        } catch (e: Exception) {
            main.post { onSaveListener.onFailure(e) }
            return
        }
        Thread {
            try {
                FileOutputStream(imagePath).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                main.post { onSaveListener.onSuccess(imagePath) }
            } catch (e: Exception) {
                main.post { onSaveListener.onFailure(e) }
            }
        }.start()
    }

    /** Drags an added view with one finger and scales it with two; a tap on a text opens it for editing. */
    private inner class MultiTouch(private val type: ViewType) : View.OnTouchListener {
        private val slop = ViewConfiguration.get(context).scaledTouchSlop
        private var downX = 0f
        private var downY = 0f
        private var lastX = 0f
        private var lastY = 0f
        private var lastSpan = 0f
        private var resetLast = false
        private var dragging = false

        override fun onTouch(view: View, event: MotionEvent): Boolean {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.rawX
                    downY = event.rawY
                    lastX = downX
                    lastY = downY
                    dragging = false
                    listener?.onStartViewChangeListener(type)
                }
                MotionEvent.ACTION_POINTER_DOWN -> {
                    lastSpan = span(view, event)
                    startDrag()
                }
                MotionEvent.ACTION_POINTER_UP -> resetLast = true
                MotionEvent.ACTION_MOVE -> {
                    if (event.pointerCount > 1) {
                        val span = span(view, event)
                        if ((type != ViewType.TEXT || pinchTextScalable) && lastSpan > 0) {
                            view.scaleX *= span / lastSpan
                            view.scaleY = view.scaleX
                        }
                        lastSpan = span
                    } else {
                        if (resetLast) {
                            lastX = event.rawX
                            lastY = event.rawY
                            resetLast = false
                        }
                        if (!dragging && hypot(event.rawX - downX, event.rawY - downY) > slop) startDrag()
                        if (dragging) {
                            view.translationX += event.rawX - lastX
                            view.translationY += event.rawY - lastY
                        }
                        lastX = event.rawX
                        lastY = event.rawY
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (dragging) dragDropListener?.dragEventDrop()
                    else if (type == ViewType.TEXT && event.actionMasked == MotionEvent.ACTION_UP) editTextTapped(view)
                    listener?.onStopViewChangeListener(type)
                }
            }
            return true
        }

        private fun startDrag() {
            if (dragging) return
            dragging = true
            dragDropListener?.dragEventStarted()
        }

        // Distance between the first two fingers on screen (view coordinates are unscaled).
        private fun span(view: View, event: MotionEvent) =
            hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1)) * view.scaleX

        private fun editTextTapped(rootView: View) {
            val textView = rootView.findViewById<TextView>(R.id.tvPhotoEditorText)
            listener?.onEditTextChangeListener(
                rootView, textView.text.toString(), textView.textSize, textView.typeface ?: Typeface.DEFAULT,
                textView.getTag(Keys.TAG_TEXT_COLOR) as Int, textView.gravity,
                textView.getTag(Keys.TAG_TEXT_BACK_COLOR) as Boolean,
                textView.getTag(Keys.TAG_TEXT_BACK_COLOR_CODE) as Int, textView.currentTextColor
            )
        }
    }
}
