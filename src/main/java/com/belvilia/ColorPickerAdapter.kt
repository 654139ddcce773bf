/*
 * Shows twelve colour swatches as grey-ringed circles and passes the tapped swatch's resolved
 * colour to one registered listener. The colours are resolved from resources once, when the
 * adapter is built, so each bind only paints a new oval drawable.
 */
package com.belvilia

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of colour circles; a tap reports the circle's colour.
 */
class ColorPickerAdapter(context: Context) : RecyclerView.Adapter<ColorPickerAdapter.ViewHolder>() {

    /**
     * Each entry is resolved to an ARGB int with the constructor's context. The list order is the
     * on-screen order, and its size sets getItemCount.
     */
    private val colorPickerColors = listOf(
        R.color.white_color_picker,
        R.color.black_color_picker,
        R.color.red_color_picker,
        R.color.orange_color_picker,
        R.color.yellow_color_picker,
        R.color.green_color_picker,
        R.color.sky_blue_color_picker,
        R.color.blue_color_picker,
        R.color.violet_color_picker,
        R.color.pink_color_picker,
        R.color.brown_color_picker,
        R.color.grey_color_picker
    ).map { ContextCompat.getColor(context, it) }

    private var onColorPickerClickListener: OnColorPickerClickListener? = null

    interface OnColorPickerClickListener {
        fun onColorPickerClickListener(colorCode: Int)
    }

    fun setOnColorPickerClickListener(onColorPickerClickListener: OnColorPickerClickListener) {
        this.onColorPickerClickListener = onColorPickerClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_color_picker, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val circle = GradientDrawable()
        circle.shape = GradientDrawable.OVAL
        circle.setColor(colorPickerColors[position])
        // Every circle gets a 3-pixel grey outline, which also gives the white swatch a visible
        // edge.
        circle.setStroke(3, Color.GRAY)
        holder.itemView.background = circle
    }

    override fun getItemCount(): Int = colorPickerColors.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener {
                // adapterPosition indexes the same list that onBindViewHolder painted from, so the
                // reported int matches the circle shown. With no listener set, a tap does nothing.
                onColorPickerClickListener?.onColorPickerClickListener(colorPickerColors[adapterPosition])
            }
        }
    }
}
