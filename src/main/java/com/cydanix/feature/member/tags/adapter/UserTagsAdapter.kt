/*
 * Lays out tag groups as rows, each pair giving a row kind and its group, so a group can show as a
 * title row and as a content row. Content rows hold a nested tag list whose adapter reports picks
 * back through a listener. This adapter keeps every group's picks by group id so they outlive
 * rebinding, passes the combined list to onSelectionChanged, and rebinds title rows so their
 * counts follow.
 */
package com.cydanix.feature.member.tags.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.cydanix.feature.member.tags.LayoutIds
import com.cydanix.feature.member.tags.MaleTagsLog
import com.cydanix.feature.member.tags.bean.UserTag
import com.cydanix.feature.member.tags.bean.UserTagGroup

class UserTagsAdapter(val groups: List<Pair<Int, UserTagGroup>>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TYPE_TITLE = 1
        const val TYPE_CONTENT = 2
    }

    private val logTag = "UserTagsAdapter"

    /**
     * Picks per group, keyed by tag_type_id with null read as 0, so groups without an id share one
     * set; being a set, a repeated pick is kept once.
     */
    private val selectedTags: HashMap<Int, HashSet<UserTag>> = HashMap()
    private var context: Context? = null

    /**
     * Called after every change an inner list reports, with the picks of all groups.
     */
    var onSelectionChanged: ((List<UserTag>) -> Unit)? = null

    fun getAllSelectedTags(): List<UserTag> {
        // Flattens every group's set; the order follows the map's iteration, not the row order.
        return selectedTags.flatMap {
            it.value
        }
    }

    override fun getItemCount(): Int {
        return groups.size
    }

    override fun getItemViewType(position: Int): Int {
        // The pair's first value is the view type, so TYPE_CONTENT rows get a content holder and
        // any other value a title holder.
        return groups[position].first
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = groups[position]
        val viewType = item.first
        val group = item.second
        if (holder is TitleViewHolder) {
            holder.title?.let {
                // Counts are read fresh on each bind, e.g. name Hobby with 2 picks and max 5 shows
                // Hobby(2/5); a null max shows 0.
                val selectedCount = selectedTags[group.tag_type_id ?: 0]?.size ?: 0
                val title = "${group.tag_type_name}(${selectedCount}/${group.maxSelectCount ?: 0})"
                it.text = title
            }
        } else if (holder is ContentViewHolder) {
            // The inner adapter and its listener are built when a holder is bound to a new group.
            // Later binds of the same group to that holder keep them.
            if (holder.recyclerView?.adapter == null || holder.recyclerView?.tag !== group) {
                val layoutManager = FlexboxLayoutManager(holder.itemView.context).apply {
                    flexDirection = 0
                    flexWrap = 1
                }
                holder.recyclerView?.layoutManager = layoutManager

                // The inner list gets the group's limit, 6 when maxSelectCount is null, its id and
                // its tags.
                val adapter = UserTagListAdapter(
                    group.maxSelectCount ?: 6,
                    group.tag_type_id ?: 0,
                    group.tags ?: listOf()
                )
                // A group shown again keeps the tags already picked in it.
                adapter.selectedTags.addAll(selectedTags[group.tag_type_id ?: 0].orEmpty())
                adapter.setOnTagSelectedListener { groupId, addTags, removeTags ->
                    if (!selectedTags.containsKey(groupId)) {
                        selectedTags[groupId] = hashSetOf()
                    }
                    // Removals run before additions, so a tag in both lists ends up selected.
                    selectedTags[groupId]?.removeAll(removeTags)
                    selectedTags[groupId]?.addAll(addTags)
                    MaleTagsLog.logger.i(
                        logTag,
                        "onBindViewHolder :: groupId = $groupId, added = $addTags, removed = $removeTags, selected = $selectedTags"
                    )
                    onSelectionChanged?.invoke(getAllSelectedTags())

                    // Refresh title rows so their selected counts update
                    for ((index, pair) in groups.withIndex()) {
                        if (pair.first == TYPE_TITLE) {
                            // Every title row is rebound, not only this group's; content rows are
                            // skipped.
                            notifyItemChanged(index)
                        }
                    }
                }
                holder.recyclerView?.adapter = adapter
                // Storing the group as the view's tag lets the identity check above tell a later
                // bind of the same group from a new one.
                holder.recyclerView?.tag = group
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (context == null) {
            // Keeps the context of the first parent that creates a holder.
            context = parent.context
        }
        return when (viewType) {
            TYPE_CONTENT -> {
                ContentViewHolder(
                        LayoutInflater.from(parent.context)
                                .inflate(
                                        LayoutIds.tagsExtraLayout1,
                                        parent,
                                        false
                                )
                )
            }
            else -> TitleViewHolder(
                    LayoutInflater.from(parent.context)
                            .inflate(
                                    LayoutIds.tagsExtraLayout2,
                                    parent,
                                    false
                            )
            )
        }
    }
}
