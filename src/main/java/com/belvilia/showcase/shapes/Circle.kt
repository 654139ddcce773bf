package com.belvilia.showcase.shapes

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF

import com.belvilia.showcase.customView.MultiLamp
import com.belvilia.showcase.model.Target

/**
 * A round cut-out of radius dp, centred on the target view, with the target's label written beside it.
 */
class Circle(private val radius: Float) {

    /**
     * Clears a circle over the view whose top left corner is at point, using the erase paint,
     * then writes the label in white with the erase paint's size and typeface on the side the
     * target's char names. extraRadius (dp) is added to the radius.
     */
    fun draw(canvas: Canvas, context: Context, point: PointF, extraRadius: Float, target: Target, paint: Paint) {
        val density = context.resources.displayMetrics.density
        // Radius and extra are in dp. E.g. radius 40 plus extra 10 at density 2 gives 100 px.
        val r = (radius + extraRadius) * density
        // point is the view's top left on the canvas, so the centre is half its size further on.
        val cx = point.x + target.view.width / 2f
        val cy = point.y + target.view.height / 2f
        canvas.drawCircle(cx, cy, r, paint)

        // A copy keeps the erase paint's size and typeface; without its xfermode the text draws
        // instead of clearing.
        val textPaint = Paint(paint)
        textPaint.xfermode = null
        textPaint.color = Color.WHITE
        textPaint.isAntiAlias = true
        val lines = target.text.split("\n")
        val lineHeight = textPaint.fontSpacing
        // split always returns at least one element, so maxOf has a line to measure.
        val blockWidth = lines.maxOf { textPaint.measureText(it) }
        val blockHeight = lineHeight * lines.size
        // 8 dp between the circle's edge and the label.
        val gap = 8 * density

        var x: Float
        val top: Float
        // Any char other than the four named here puts the label to the right of the circle.
        when (target.position) {
            MultiLamp.TOP -> {
                x = cx - blockWidth / 2
                top = cy - r - gap - blockHeight
            }
            MultiLamp.BOTTOM -> {
                x = cx - blockWidth / 2
                top = cy + r + gap
            }
            MultiLamp.BOTTOM_RIGHT -> {
                // The label starts at the circle's centre and runs to the right.
                x = cx
                top = cy + r + gap
            }
            MultiLamp.LEFT -> {
                x = cx - r - gap - blockWidth
                top = cy - blockHeight / 2
            }
            else -> {
                x = cx + r + gap
                top = cy - blockHeight / 2
            }
        }
        // Keeps the label on the canvas, e.g. a centred label over a button at the screen's edge.
        x = x.coerceIn(0f, maxOf(0f, canvas.width - blockWidth))

        // drawText places the baseline; subtracting the negative ascent moves each line down so
        // the block's top lands on top.
        lines.forEachIndexed { i, line ->
            canvas.drawText(line, x, top + lineHeight * i - textPaint.ascent(), textPaint)
        }
    }
}
