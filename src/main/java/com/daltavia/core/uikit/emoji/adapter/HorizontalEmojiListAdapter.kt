/*
 * Shows a horizontal strip of emoji strings, one cell per item. The last position is always drawn
 * as the image instead of its text. Every other cell shows its string, and is hidden when
 * isNullish reports the item. Both listeners set here have empty bodies, so taps on this strip
 * report nothing to listener.
 */
package com.daltavia.core.uikit.emoji.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.util.isNullish
import com.daltavia.core.uikit.databinding.UikitEmojiItemEmojiBinding
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener
import com.daltavia.core.uikit.emoji.view.HorizontalEmojiNormalView

class HorizontalEmojiListAdapter(
    val context: Context?,
    private var items: ArrayList<String>,
    val listener: HorizontalEmojiNormalView.EmojiClickListener?
) : RecyclerView.Adapter<HorizontalEmojiListAdapter.ViewHodler>() {

    class ViewHodler(val binding: UikitEmojiItemEmojiBinding) : RecyclerView.ViewHolder(binding.container)

    override fun onBindViewHolder(holder: ViewHodler, position: Int) {
        holder.binding.text.visibility = View.VISIBLE
        /**
         * Recycled holders may have been the last cell, so the image is reset to hidden before the
         * text is shown.
         */
        holder.binding.image.visibility = View.GONE
        holder.binding.text.text = items[holder.adapterPosition]
        holder.binding.text.setOnClickListener(object : NoDoubleClickListener(300L) {
            override fun onNoDoubleClick(v: View?) {
            }
        })

        /**
         * For a one-item list, position 0 is also the last one, so the strip shows only the image.
         */
        if (position == items.size - 1) {
            // The last cell is forced visible even when its string would otherwise hide it.
            holder.binding.container.visibility = View.VISIBLE
            holder.binding.text.visibility = View.GONE
            holder.binding.image.visibility = View.VISIBLE
            holder.binding.image.setOnClickListener {
            }
        } else {
            holder.binding.container.visibility = if (items[position].isNullish()) View.GONE else View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHodler {
        val binding = UikitEmojiItemEmojiBinding.inflate(LayoutInflater.from(parent.context))
        return ViewHodler(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
