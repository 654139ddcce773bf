/*
 * Lists five bundled fonts, drawing each name in its own typeface. One selected row is painted
 * black on white, and the rest are white on transparent. setFontListener must run before binding,
 * because it supplies the Context used by getFont and the colour lookups. A tap moves the
 * selection, redraws the whole list and reports the tapped Typeface and index.
 */
package com.belvilia.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.belvilia.R

/**
 * The premium font list: each font's name written in that font, the selected one highlighted.
 */
class FontAdapter : RecyclerView.Adapter<FontAdapter.ViewHolder>() {

    private val fonts = listOf(
        R.font.avenytmedium to "Aveny",
        R.font.classic to "Classic",
        R.font.modern to "Modern",
        R.font.type_writer to "Typewriter",
        R.font.strong to "Strong"
    )

    /**
     * This is lateinit, so binding or calling getFont before setFontListener throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    /**
     * Index into fonts; a value outside 0 to 4 leaves every row unselected, since no position
     * equals it.
     */
    private var selectedIndex = 0
    private var fontListener: FontListener? = null

    interface FontListener {
        fun onFontClick(font: Typeface?, position: Int, isClickedEvent1: Boolean)
    }

    fun setFontListener(context: Context, selectedIndex: Int, fontListener: FontListener) {
        this.context = context
        this.selectedIndex = selectedIndex
        this.fontListener = fontListener
        notifyDataSetChanged()
    }

    fun selectedPosition(position: Int) {
        selectedIndex = position
        notifyDataSetChanged()
    }

    /**
     * Looks up the font for the row's resource id with the stored context on every call, both when
     * binding and when tapping.
     */
    fun getFont(position: Int): Typeface? = ResourcesCompat.getFont(context, fonts[position].first)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_font, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val tvFontName = holder.itemView as TextView
        tvFontName.text = fonts[position].second
        tvFontName.typeface = getFont(position)
        if (position == selectedIndex) {
            tvFontName.setTextColor(Color.BLACK)
            tvFontName.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        } else {
            tvFontName.setTextColor(ContextCompat.getColor(context, R.color.white))
            tvFontName.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    override fun getItemCount(): Int = fonts.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener {
                val position = adapterPosition
                // The selection is updated before the callback, so the listener is called after
                // the new row has been marked and the list told to redraw.
                selectedPosition(position)
                fontListener?.onFontClick(getFont(position), position, true)
            }
        }
    }
}
