// Stands in for com.bosphere.verticalslider.VerticalSlider (not served), written from this app's
// callers: a vertical slider whose progress runs 0..1, top being 1, reported while it is dragged.
package com.bosphere.verticalslider

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class VerticalSlider @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    fun interface OnSliderProgressChangeListener {
        fun onProgress(progress: Float)
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var progress = 0f
    private var listener: OnSliderProgressChangeListener? = null

    fun setProgress(value: Float) {
        progress = value.coerceIn(0f, 1f)
        invalidate()
    }

    fun setOnSliderProgressChangeListener(l: OnSliderProgressChangeListener?) {
        listener = l
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                parent?.requestDisallowInterceptTouchEvent(event.actionMasked != MotionEvent.ACTION_UP)
                val track = (height - paddingTop - paddingBottom).coerceAtLeast(1)
                setProgress(1f - (event.y - paddingTop) / track)
                listener?.onProgress(progress)
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        val x = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        val top = paddingTop.toFloat()
        val bottom = (height - paddingBottom).toFloat()
        val y = bottom - (bottom - top) * progress
        paint.strokeWidth = width / 6f
        paint.color = Color.LTGRAY
        canvas.drawLine(x, top, x, y, paint)
        paint.color = Color.DKGRAY
        canvas.drawLine(x, y, x, bottom, paint)
        canvas.drawCircle(x, y, width / 4f, paint)
    }
}
