/*
 * Shows tag groups, each as a title plus a wrapping flexbox grid of its sub-tags, and caps how
 * many sub-tags each group may have selected. Each bind builds a new TtCardSubTagListAdapter over
 * the group's subsets and handles its taps. Selecting is refused with a toast once the group's
 * count reaches maxSelectCount, while deselecting is always allowed. The title's count is
 * rewritten after each accepted change, and the outer listener fires after every tap, including
 * refused ones.
 */
package com.cydanix.member.ttcard.adapter

import com.cydanix.member.ttcard.adapter.R

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.cydanix.core.common.data.member.TtFirstTag
import com.cydanix.core.common.data.member.TtSubTag
import app.common3.ToastUtils

/**
 * 标签分组adapter
 */
class TtCardTagGroupAdapter(var context: Context, var tagGroups: List<TtFirstTag>?) :
    RecyclerView.Adapter<TtCardTagGroupAdapter.TagGroupViewHolder>() {

    var listener: (() -> Unit)? = null

    /**
     * This is the per-group cap, read at bind time and on each tap.
     */
    var  maxSelectCount: Int = 6
    class TagGroupViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(R.id.item_tag_group_title_text)
        val subTagList : RecyclerView = view.findViewById(R.id.item_tag_group_sub_list)
    }

    override fun onBindViewHolder(holder: TagGroupViewHolder, position: Int) {
        val tag = tagGroups?.get(position)
        // For a group with 2 of 6 selected, the title reads "name(2/6)".
        holder.titleView.text = tag?.tag_name+"(${countSelectedSubTags(tag?.tag_id)}/$maxSelectCount"+")"

        holder.subTagList.layoutManager = FlexboxLayoutManager(context).apply {
            this.setFlexDirection(FlexDirection.ROW)
            this.setFlexWrap(FlexWrap.WRAP)
        }
        // The sub-adapter gets the subsets only if they are a MutableList. Otherwise it receives
        // null and shows no items.
        val subTagListAdapter = TtCardSubTagListAdapter(context, tag?.subsets as? MutableList<TtSubTag>)
        holder.subTagList.adapter = subTagListAdapter
        subTagListAdapter.listener = { adapter, subTag, position ->
            if (subTag != null && !subTag.selected) { // 如果点击的是未选中类型标签
                // With a cap of 6, a group that already has 6 selected rejects the tap. A group
                // with 5 selected accepts it, and its title becomes (6/6).
                if (countSelectedSubTags(tag?.tag_id) >= maxSelectCount) {
                    ToastUtils.show("此分类已经选了很多啦，试试选择别的分类吧")
                } else {
                    subTag.selected = true
                    adapter.notifyItemChanged(position)
                    holder.titleView.text = tag?.tag_name+"(${countSelectedSubTags(tag?.tag_id)}/$maxSelectCount"+")"
                }
            } else {
                // This branch runs for an already-selected sub-tag or for a null one. A null one
                // only refreshes its row.
                subTag?.selected = false
                adapter.notifyItemChanged(position)
                holder.titleView.text = tag?.tag_name+"(${countSelectedSubTags(tag?.tag_id)}/$maxSelectCount"+")"
            }
            listener?.invoke()
        }
    }

    /**
     * Finds the group by tag_id in tagGroups rather than using the bound item, so the first group
     * with that id is the one counted. Returns 0 when no group matches or its subsets are null.
     */
    fun countSelectedSubTags(tagId: Int?) : Int {
        var count = 0
        tagGroups?.find {
            it.tag_id == tagId
        }?.subsets?.forEach {
            if (it.selected) {
                count ++
            }
        }
        return count
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagGroupViewHolder {
        val root = LayoutInflater.from(context).inflate(R.layout.item_tag_group, parent, false)
        return TagGroupViewHolder(root)
    }

    override fun getItemCount(): Int = tagGroups?.size ?: 0
}
