/*
 * Binds a nullable list of UserTag to chip rows that always look selected. Each chip's background
 * is the tag's tag_color, its text is white, and no stroke is drawn. Holders are inflated once and
 * rebound by position, and there is no click handling or selection state.
 */
package com.cydanix.feature.member.tags.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.feature.member.tags.bean.UserTag
import com.cydanix.feature.member.tags.databinding.ColorTagsItemContentBinding
import com.cydanix.dp2px

class ColorTagListAdapter(val tags: List<UserTag>?) :
    RecyclerView.Adapter<ColorTagListAdapter.TagContentHolder>() {

    override fun onBindViewHolder(holder: TagContentHolder, position: Int) {
        // getOrNull means a missing list or an out-of-range position binds an empty label in the
        // default color instead of throwing.
        val tag = tags?.getOrNull(position)
        holder.binding.root.tag = position to tag
        holder.binding.tagText.text = tag?.tag_name ?: ""
        // Color.parseColor throws IllegalArgumentException on a malformed tag_color; only a null
        // color falls back to the default.
        holder.binding.tagText.setNormalBackgroundColor(Color.parseColor(tag?.tag_color ?: "#EE7080"))
        holder.binding.tagText.setStateStrokeWidth(dp2px(0))
        holder.binding.tagText.setTextColor(Color.WHITE)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagContentHolder {
        val binding = ColorTagsItemContentBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TagContentHolder(binding)
    }

    override fun getItemCount(): Int {
        return tags?.size ?: 0
    }

    inner class TagContentHolder(val binding: ColorTagsItemContentBinding) :
        RecyclerView.ViewHolder(binding.root)
}
