/*
 * Shows one group's tags as toggleable chips and keeps that group's selection in selectedTags. A
 * click flips the clicked tag and reports the change to the listener as groupId plus added and
 * removed sets. It then redraws only that row. The cap on new selections is read from
 * parentAdapter's total across all groups, and the listener set by the parent keeps that total
 * current.
 */
package com.cydanix.feature.member.tags.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.feature.member.tags.bean.UserTag
import com.cydanix.feature.member.tags.databinding.TagsItemContentMaleBinding
import com.cydanix.feature.member.tags.logger
import com.cydanix.dp2px
import app.common3.ToastUtils

class MaleUserTagListAdapter(
    val maxSelectCount: Int,
    val groupId: Int,
    val data: List<UserTag>,
    val parentAdapter: MaleUserTagsAdapter?
) : RecyclerView.Adapter<MaleUserTagListAdapter.MaleTagContentHolder>() {
    private val logTag = MaleUserTagListAdapter::class.java.simpleName
    private var listener: ((Int, Set<UserTag>, Set<UserTag>) -> Unit)? = null
    /**
     * Survives rebinds and recycling because the parent reuses one instance per group;
     * onBindViewHolder draws each chip's look from this set.
     */
    private val selectedTags = HashSet<UserTag>()
    private var canSelectMore = true
    override fun onBindViewHolder(holder: MaleTagContentHolder, position: Int) {
        val tag = data.get(position)
        holder.binding.root.tag = position to tag
        holder.binding.tagText.text = tag.tag_name ?: ""
        // Selected chips use the tag's color, white text and no stroke; unselected chips are white
        // with a 1dp grey stroke and black text. Both branches set each property that a recycled
        // view may still carry.
        if (selectedTags.contains(tag)) {
            holder.binding.tagText.setNormalBackgroundColor(Color.parseColor(tag.tag_color ?: "#EE7080"))
            holder.binding.tagText.setStateStrokeWidth(dp2px(0))
            holder.binding.tagText.setTextColor(Color.WHITE)
        } else {
            holder.binding.tagText.setNormalBackgroundColor(Color.WHITE)
            val strokeColor = Color.parseColor("#BDBDBD")
            holder.binding.tagText.setStateStrokeColor(strokeColor)
            holder.binding.tagText.setStateStrokeWidth(dp2px(1))
            holder.binding.tagText.setTextColor(Color.BLACK)
        }
        // A new click listener is set on every bind; it reads position and tag from the view's tag
        // pair set above, so it follows the view's latest binding.
        holder.itemView.setOnClickListener { v ->
            // The root view's tag holds (position, tag)
            val tagPos = v.tag as? Pair<*, *>
            val clickedTag = tagPos?.second
            val pos = tagPos?.first
            canSelectMore = selectedTags.size < maxSelectCount
            if (clickedTag is UserTag && pos is Int) {
                if (selectedTags.contains(tag)) {
                    selectedTags.remove(clickedTag)
                    listener?.invoke(groupId, emptySet(), setOf(clickedTag))
                } else {
                    // Counts selections across all groups through the parent, which the listener
                    // updates after every change; with no parent the count is 0 and adding is
                    // never refused. Example: 3 tags here and 2 in another group make 5, so a
                    // sixth click shows a toast and changes nothing.
                    val selectedTagCount = parentAdapter?.getSelectedTags()?.size ?: 0
                    if (selectedTagCount >= 5) {
                        ToastUtils.show("最多选择5个标签")
                    } else {
                        selectedTags.add(clickedTag)
                        listener?.invoke(groupId, setOf(clickedTag), emptySet())
                    }
                }
                // Rebinding the clicked row rereads selectedTags, which switches the chip between
                // its selected and unselected look.
                notifyItemChanged(pos)
                logger.i(logTag, "onTagSelected :: $position")
            }
        }
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setOnTagSelectedListener(listener: (Int, Set<UserTag>, Set<UserTag>) -> Unit) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MaleTagContentHolder {
        val binding = TagsItemContentMaleBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MaleTagContentHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class MaleTagContentHolder(val binding: TagsItemContentMaleBinding) : RecyclerView.ViewHolder(binding.root)
}
