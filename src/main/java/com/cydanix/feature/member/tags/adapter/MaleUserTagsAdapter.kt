/*
 * Lays out a vertical list of title and content rows from (viewType, group) pairs; each content
 * row hosts a wrapping Flexbox RecyclerView of that group's chips. One MaleUserTagListAdapter is
 * cached per group, so selections persist while rows scroll away and come back. Each child adapter
 * reports changes through a callback that updates selectedTagsByGroup, recomputes canSelectMore,
 * sends the full selection to listener and rebinds every title row. Children also call
 * getSelectedTags to enforce the cross-group cap, so both sides read the same map.
 */
package com.cydanix.feature.member.tags.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.cydanix.feature.member.tags.LayoutIds
import com.cydanix.feature.member.tags.bean.UserTag
import com.cydanix.feature.member.tags.bean.UserTagGroup
import com.cydanix.feature.member.tags.logger

class MaleUserTagsAdapter(maxSelect: Int, data: List<Pair<Int, UserTagGroup>>) : androidx.recyclerview.widget.RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * These match the first value of each pair in groups; getItemViewType returns that value
         * unchanged.
         */
        private const val TYPE_TITLE = 1
        private const val TYPE_CONTENT = 2
    }

    private val logTag: String = "MaleUserTagsAdapter"
    private var listener: ((List<UserTag>) -> Unit)? = null
    var maxSelect = maxSelect
    var groups: List<Pair<Int, UserTagGroup>> = data
    var context: Context? = null
    /**
     * Recomputed after each change a child reports, by comparing the combined selection count with
     * maxSelect.
     */
    var canSelectMore = true

    /**
     * 标签组Id，可选标签
     */
    private val selectedTagsByGroup = HashMap<Int, HashSet<UserTag>>()

    /**
     * Keyed by the group object, so lookup relies on UserTagGroup's equals and hashCode; each
     * cached child keeps its chip selection for as long as this adapter lives.
     */
    private val tagAdaptersByGroup = HashMap<UserTagGroup, MaleUserTagListAdapter>()

    /**
     * Flattens all groups into a new list; its order follows HashMap iteration, not row order, and
     * empty groups add nothing.
     */
    fun getSelectedTags(): List<UserTag> {
        val tags = ArrayList<UserTag>()
        selectedTagsByGroup.entries.forEach {
            tags.addAll(it.value)
        }
        return tags
    }

    fun setOnSelectedTagsChangedListener(listener: (List<UserTag>) -> Unit) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return groups.size
    }

    override fun getItemViewType(position: Int): Int {
        val (tpe, _) = groups[position]
        return tpe
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val (tpe, group) = groups[position]
        when (holder) {
            is MaleTitleViewHolder -> {
                holder.titleView?.text = group.tag_type_name
                holder.titleView?.setTextColor(Color.parseColor(group.title_color ?: "#EE7080"))
            }
            is MaleContentViewHolder -> {
                // Set up when the holder does not yet show this group's adapter. Each group keeps
                // one adapter, reused whenever a holder is bound to it.
                if (holder.recyclerView?.adapter == null || holder.recyclerView?.adapter !== tagAdaptersByGroup[group]) {
                    logger.i(logTag, "onBindViewHolder :: setAdapter position" + position)
                    val gridLayoutManager = FlexboxLayoutManager(holder.itemView.context)
                    gridLayoutManager.setFlexDirection(FlexDirection.ROW)
                    gridLayoutManager.setFlexWrap(FlexWrap.WRAP)
                    holder.recyclerView?.layoutManager = gridLayoutManager
                    // The child gets 5 as its maxSelectCount and the group's tag_type_id as
                    // groupId, or 0 if that is null. Groups sharing a groupId would share one set
                    // in selectedTagsByGroup.
                    val tagsAdapter = tagAdaptersByGroup[group] ?: MaleUserTagListAdapter(5, group.tag_type_id ?: 0, group.tags ?: emptyList(), this)
                    tagAdaptersByGroup[group] = tagsAdapter
                    // Set again on every attach, replacing the earlier lambda, so the cached child
                    // always reports into this adapter.
                    tagsAdapter.setOnTagSelectedListener { groupId: Int, added: Set<UserTag>, removed: Set<UserTag> ->
                        if (!selectedTagsByGroup.containsKey(groupId)) {
                            selectedTagsByGroup.put(groupId, HashSet())
                        }
                        // Removing before adding means a tag in both sets ends up selected.
                        // Example: group 7 holds {A}; a click on B passes added={B} and
                        // removed={}, leaving {A, B}.
                        selectedTagsByGroup[groupId]?.removeAll(removed)
                        selectedTagsByGroup[groupId]?.addAll(added)
                        logger.i(
                            logTag,
                            "onBindViewHolder :: groupId = $groupId, added = $added, removed = $removed, selected = $selectedTagsByGroup"
                        )
                        val selected = getSelectedTags()
                        val selectedTagCount = selected.size
                        canSelectMore = selectedTagCount < maxSelect
                        // Calls getSelectedTags again rather than passing selected, so the
                        // listener receives its own fresh list.
                        listener?.invoke(getSelectedTags())
                        // Title rows are rebound so their text and color are reapplied after the
                        // selection changes; content rows are left as they are.
                        groups.forEachIndexed { index, (t, group) ->
                            if (t == TYPE_TITLE) {
                                notifyItemChanged(index)
                            }
                        }
                    }
                    holder.recyclerView?.adapter = tagsAdapter
                } else {
                    logger.i(logTag, "onBindViewHolder :: hasAdapter position" + position)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        // Keeps the first parent's context; later parents do not replace it.
        if (context == null) {
            context = parent.context
        }
        // Only TYPE_CONTENT gets the nested-list layout; every other view type is built as a title
        // row.
        if (viewType == TYPE_CONTENT) {
            val view = LayoutInflater.from(parent.context).inflate(LayoutIds.tagsExtraLayout1, parent, false)
            viewHolder = MaleContentViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(LayoutIds.tagsExtraLayout2, parent, false)
            viewHolder = MaleTitleViewHolder(view)
        }
        return viewHolder
    }
}
