/*
 * Bottom sheet with two lists built in onViewCreated: a horizontal strip of six sticker drawables
 * and a six-column grid of emoji strings. Each inner adapter reads the fragment's lists. A tap
 * hands the chosen item to the matching listener and then dismisses the sheet. Stickers are
 * reported as a Bitmap decoded at tap time, emoji as the string itself. A listener that was never
 * set is skipped, but the sheet still closes.
 */
package com.belvilia

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet listing a row of stickers and a grid of emoji; a tap reports the pick and closes it.
 */
class EmojiBSFragment : BottomSheetDialogFragment() {

    /**
     * Both listeners are optional and independent of each other, and each is stored only through
     * its setter.
     */
    private var mEmojiListener: EmojiListener? = null
    private var mStickerListener: StickerListener? = null

    /**
     * There are thirty-six entries, so the six-column grid fills exactly six rows.
     */
    private val emojis = listOf(
        "\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDE0A", "\uD83D\uDE0D", "\uD83D\uDE0E", "\uD83E\uDD29",
        "\uD83D\uDE18", "\uD83D\uDE09", "\uD83D\uDE4F", "\uD83D\uDC4D", "\uD83D\uDC4F", "\uD83D\uDCAA",
        "\u2764\uFE0F", "\uD83D\uDC96", "\uD83C\uDF89", "\uD83C\uDF8A", "\uD83C\uDF81", "\uD83C\uDF82",
        "\uD83C\uDF1F", "\u2B50", "\uD83D\uDD25", "\u2728", "\uD83C\uDF38", "\uD83C\uDF39",
        "\uD83C\uDF1E", "\uD83C\uDF19", "\uD83E\uDE94", "\uD83C\uDF86", "\uD83D\uDCB0", "\uD83D\uDED2",
        "\uD83D\uDCE2", "\uD83D\uDCDE", "\uD83D\uDCE7", "\uD83D\uDCCD", "\u2705", "\uD83C\uDFC6"
    )

    /**
     * These are drawable resource ids; the same id is shown in the strip and decoded on tap.
     */
    private val stickers = listOf(
        R.drawable.image_1, R.drawable.image_2, R.drawable.image_3,
        R.drawable.image_4, R.drawable.image_5, R.drawable.image_6
    )

    interface EmojiListener {
        fun onEmojiClick(emojiUnicode: String?)
    }

    interface StickerListener {
        fun onStickerClick(bitmap: Bitmap?)
    }

    fun setEmojiListener(emojiListener: EmojiListener) {
        mEmojiListener = emojiListener
    }

    fun setStickerListener(stickerListener: StickerListener) {
        mStickerListener = stickerListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bs_emoji, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rvStickers = view.findViewById<RecyclerView>(R.id.rvStickers)
        rvStickers.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        rvStickers.adapter = StickerAdapter()

        val rvEmoji = view.findViewById<RecyclerView>(R.id.rvEmoji)
        // The grid is six columns wide, so emoji index 7 lands in row two, column two.
        rvEmoji.layoutManager = GridLayoutManager(activity, 6)
        rvEmoji.adapter = EmojiAdapter()
    }

    inner class EmojiAdapter : RecyclerView.Adapter<EmojiAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_emoji, parent, false))
        }

        /**
         * The item_emoji root is cast to TextView, so that layout's root must be a TextView.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            (holder.itemView as TextView).text = emojis[position]
        }

        override fun getItemCount(): Int = emojis.size

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            init {
                itemView.setOnClickListener {
                    // adapterPosition is the holder's current slot in emojis, so the callback gets
                    // the string bound there. dismiss runs whether or not a listener is set.
                    mEmojiListener?.onEmojiClick(emojis[adapterPosition])
                    dismiss()
                }
            }
        }
    }

    inner class StickerAdapter : RecyclerView.Adapter<StickerAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_sticker, parent, false))
        }

        /**
         * The item_sticker root is cast to ImageView and shows the resource directly, without
         * decoding it.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            (holder.itemView as ImageView).setImageResource(stickers[position])
        }

        override fun getItemCount(): Int = stickers.size

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            init {
                itemView.setOnClickListener {
                    // Decoding happens only here, so only the picked sticker becomes a Bitmap. It
                    // uses the fragment's resources, which need the fragment to be attached.
                    mStickerListener?.onStickerClick(BitmapFactory.decodeResource(resources, stickers[adapterPosition]))
                    dismiss()
                }
            }
        }
    }
}
