/*
 * Binds GreetingModel items into image cards and forwards each tap, with the item and its current
 * position, to an optional listener. greetingType decides which items show the quote overlay; all
 * other items hide it.
 */
package com.belvilia.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.belvilia.R
import com.belvilia.greeting.GreetingModel
import com.bumptech.glide.Glide

/**
 * Grid of greeting images: a drawable resource, or a url loaded with Glide. Today's quote is
 * written over the quote backgrounds (every Hindi item, the first English item).
 */
class GreetingAdapter(
    val context: Context,
    val list: ArrayList<GreetingModel>,
    val todayQuote: String?,
    val greetingType: String
) : RecyclerView.Adapter<GreetingAdapter.ViewHolder>() {

    var greetingListener: GreetingListener? = null

    interface GreetingListener {
        fun onGreetingClick(model: GreetingModel, position: Int)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imgGreeting: AppCompatImageView = view.findViewById(R.id.imgGreeting)
        val tvQuote: AppCompatTextView = view.findViewById(R.id.tvQuote)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_greeting, parent, false))
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = list[position]
        // A non-null url wins. Otherwise resource must be set, because the !! throws
        // NullPointerException when both are null.
        if (model.url != null) {
            Glide.with(context).load(model.url).placeholder(R.drawable.placeholder).into(holder.imgGreeting)
        } else {
            holder.imgGreeting.setImageResource(model.resource!!)
        }
        // With ENGLISH_QUOTES only position 0 shows the quote, and positions 1 onward hide it. Any
        // type other than the two quote types hides it on every item.
        if (greetingType == "HINDI_QUOTES" || (greetingType == "ENGLISH_QUOTES" && position == 0)) {
            holder.tvQuote.text = todayQuote
            holder.tvQuote.visibility = View.VISIBLE
        } else {
            // GONE is set explicitly because holders are recycled; otherwise a holder that last
            // showed the quote would keep it.
            holder.tvQuote.visibility = View.GONE
        }
        holder.itemView.setOnClickListener {
            // holder.adapterPosition is read at tap time, while model is the item captured when
            // the holder was bound.
            greetingListener?.onGreetingClick(model, holder.adapterPosition)
        }
    }
}
