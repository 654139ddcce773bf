package com.belvilia.eyedroper

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View

/**
 * Picks colours from a view: while a SelectionListener is set, a touch on the view reads the
 * colour under the finger from the cached drawing, centres the drop marker on the finger and
 * reports the colour. With no SelectionListener set, touches go on to the view as usual.
 */
@SuppressLint("ClickableViewAccessibility")
class EyeDropper(
    private val view: View,
    private val colorSelectionListener: ColorSelectionListener,
    private val dropLocation: View
) {
    private var selectionListener: SelectionListener? = null
    private var drawableCache: Bitmap? = null

    interface ColorSelectionListener {
        fun onColorSelected(color: Int)
    }

    interface SelectionListener {
        fun onSelectionStart(event: MotionEvent)
        fun onSelectionEnd(event: MotionEvent)
    }

    init {
        // Returning false with no SelectionListener lets the view handle the touch itself.
        view.setOnTouchListener { _, event ->
            val listener = selectionListener ?: return@setOnTouchListener false
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    listener.onSelectionStart(event)
                    pickColor(event)
                }
                MotionEvent.ACTION_MOVE -> pickColor(event)
                // The last colour is reported before onSelectionEnd, so the listener already holds
                // the final pick when the selection ends.
                MotionEvent.ACTION_UP -> {
                    pickColor(event)
                    listener.onSelectionEnd(event)
                }
            }
            // While a listener is set every event is consumed, including ones not handled above.
            true
        }
    }

    fun setSelectionListener(selectionListener: SelectionListener?) {
        this.selectionListener = selectionListener
    }

    /**
     * Draws the view as it is now into the bitmap that touches are sampled from.
     */
    fun setDrawableCache() {
        // Bitmap.createBitmap throws on a zero size, so before layout the old cache, if any, is
        // kept.
        if (view.width == 0 || view.height == 0) return
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        drawableCache = bitmap
    }

    private fun pickColor(event: MotionEvent) {
        val x = event.x.toInt()
        val y = event.y.toInt()
        val viewLocation = IntArray(2)
        val parentLocation = IntArray(2)
        view.getLocationInWindow(viewLocation)
        (dropLocation.parent as View).getLocationInWindow(parentLocation)
        // The marker is placed in its parent's coordinates. E.g. view at window x 100, parent at
        // 20, touch at 30, marker 40 wide: x = 100 - 20 + 30 - 20 = 90.
        dropLocation.x = viewLocation[0] - parentLocation[0] + event.x - dropLocation.width / 2f
        dropLocation.y = viewLocation[1] - parentLocation[1] + event.y - dropLocation.height / 2f

        // The marker follows the finger even with no cache; a colour is reported only once a cache
        // exists.
        val bitmap = drawableCache ?: return
        // A finger dragged past the view's edge falls outside the bitmap and reports nothing.
        if (x in 0 until bitmap.width && y in 0 until bitmap.height) {
            colorSelectionListener.onColorSelected(bitmap.getPixel(x, y))
        }
    }
}
