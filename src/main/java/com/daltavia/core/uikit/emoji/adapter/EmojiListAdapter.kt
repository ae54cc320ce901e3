/*
 * Binds each EmojiCustom's key into a text cell, one cell per entry of emojiList. Cells whose key
 * is empty are hidden. Outside preview mode, a tap passes the item to listener.clickEmojiCustom,
 * and taps within 300ms are ignored.
 */
package com.daltavia.core.uikit.emoji.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.core.uikit.databinding.UikitEmojiItemEmojiBinding
import com.daltavia.core.uikit.emoji.bean.EmojiCustom
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener
import com.daltavia.core.uikit.emoji.view.UiKitEmojiNormalView

/**
 * 自定义表情适配器
 */
class EmojiListAdapter(
    var context: Context?,
    var emojiList: ArrayList<EmojiCustom>,
    var listener: UiKitEmojiNormalView.EmojiClickListener?,
    private var preview: Boolean = false
) :
    RecyclerView.Adapter<EmojiListAdapter.EmojiViewHolder>() {
    override fun onBindViewHolder(holder: EmojiViewHolder, position: Int) {
        holder.binding.text.visibility = View.VISIBLE
        // A null key shows as empty text. The container visibility below then hides that cell.
        holder.binding.text.text = emojiList[holder.adapterPosition]?.key ?: ""
        // With preview true, no click listener is attached, so the cells only display.
        if (!preview) {
            holder.binding.text.setOnClickListener(object : NoDoubleClickListener(300L) {
                override fun onNoDoubleClick(v: View?) {
                    // Reads the entry at the position captured at bind time, not the holder's
                    // current position.
                    val item = emojiList[position]
                    listener?.clickEmojiCustom(item)
                }
            })
        }
        // Hiding the container collapses the whole cell, so empty-key entries take no visible
        // space.
        holder.binding.container.visibility = if (TextUtils.isEmpty(emojiList[position]?.key)) View.GONE else View.VISIBLE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmojiViewHolder {
        val binding = UikitEmojiItemEmojiBinding.inflate(LayoutInflater.from(parent.context))
        return EmojiViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return emojiList.size
    }

    class EmojiViewHolder(val binding: UikitEmojiItemEmojiBinding) : RecyclerView.ViewHolder(binding.container)
}
