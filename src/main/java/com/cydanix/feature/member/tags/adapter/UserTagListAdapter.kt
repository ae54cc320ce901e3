/*
 * Shows one group's selectable tags, keeps the chosen ones in selectedTags and caps their number
 * at maxSelectCount. Each bind stores a (position, tag) pair on the row view. The click handler
 * reads that pair back, toggles the tag, tells the listener the groupId with a one-element added
 * or removed set, and rebinds the row so its look matches the selection.
 */
package com.cydanix.feature.member.tags.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.feature.member.tags.DrawableIds
import com.cydanix.feature.member.tags.MaleTagsLog
import com.cydanix.feature.member.tags.bean.UserTag
import com.cydanix.feature.member.tags.databinding.TagsItemContentBinding
import app.common3.showToast

class UserTagListAdapter(val maxSelectCount: Int, val groupId: Int, data: List<UserTag>) :
    RecyclerView.Adapter<UserTagListAdapter.TagContentHolder>() {
    inner class TagContentHolder(val binding: TagsItemContentBinding) :
        RecyclerView.ViewHolder(binding.root)

    val tags = data

    private val logTag = UserTagListAdapter::class.java.simpleName

    // 已选的标签
    val selectedTags: HashSet<UserTag> = HashSet()

    // 是否还能继续选入标签
    var canSelectMore = true

    // 标签项被选时回调
    private var selectionListener: ((groupId: Int, added: Set<UserTag>, removed: Set<UserTag>) -> Unit)? =
        null

    override fun onBindViewHolder(holder: TagContentHolder, position: Int) {
        val tag = tags[position]

        // This pair lets the click handler recover the row's position and tag from the clicked
        // view.
        holder.binding.root.tag = position to tag

        holder.binding.tagText.text = tag.tag_name ?: ""

        // 状态显示
        if (selectedTags.contains(tag)) {
            holder.itemView.setBackgroundResource(DrawableIds.closeIcon)
            holder.binding.tagText.setTextColor(Color.parseColor("#078CFF"))
        } else {
            holder.itemView.setBackgroundResource(DrawableIds.arrowIcon)
            holder.binding.tagText.setTextColor(Color.parseColor("#989898"))
        }

        holder.itemView.setOnClickListener { v ->
            // 取出条目上绑定的位置与标签
            val pair = v.tag as? Pair<*, *>
            val clickedTag = pair?.second
            val index = pair?.first
            // This uses the count before the toggle; for example, with maxSelectCount 3 and two
            // tags chosen, the value is true and a third tag is added, but a later click on an
            // unselected tag gives 3 < 3, which is false, and shows the toast.
            canSelectMore = selectedTags.size < maxSelectCount

            // If the view tag is not such a pair, the click changes nothing and refreshes nothing.
            if (clickedTag is UserTag && index is Int) {
                // Removing a tag never checks the limit, so deselecting always works.
                if (selectedTags.contains(tag)) {
                    selectedTags.remove(clickedTag)

                    selectionListener?.invoke(groupId, emptySet(), setOf(clickedTag))
                } else {
                    if (canSelectMore) {
                        selectedTags.add(clickedTag)

                        selectionListener?.invoke(groupId, setOf(clickedTag), emptySet())
                    } else {
                        "此分类已达最大选择上限哦！".showToast()
                    }
                }
                // The row is rebound after an add, a remove or a refused add.
                notifyItemChanged(index)
                MaleTagsLog.logger.i(logTag, "onTagSelected :: $position")
            }
        }
    }

    fun setOnTagSelectedListener(listener: (groupId: Int, added: Set<UserTag>, removed: Set<UserTag>) -> Unit) {
        selectionListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagContentHolder {
        val binding =
            TagsItemContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TagContentHolder(binding)
    }

    override fun getItemCount(): Int = tags.size
}
