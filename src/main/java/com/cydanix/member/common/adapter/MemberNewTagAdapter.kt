/*
 * Feeds a RecyclerView with tag chips, one per MemberNewTag in the current list. Each row is
 * inflated from member_new_tag_item and bound with the tag's icon, title and background colour,
 * and setData replaces the whole list and redraws every row.
 */
package com.cydanix.member.common.adapter

import app.image2.ImageLoader

import com.cydanix.member.common.adapter.R

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.member.MemberNewTag
import com.daltavia.core.uikit.view.stateview.StateLinearLayout
internal class MemberNewTagAdapter : RecyclerView.Adapter<MemberNewTagAdapter.MemberTagHolder> {

    class MemberTagHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        val containerLayout = itemView.findViewById<StateLinearLayout>(R.id.tagLayout)
        val titleView = itemView.findViewById<TextView>(R.id.tagTitle)
        val iconView = itemView.findViewById<ImageView>(R.id.tagIcon)
    }

    /**
     * Only the Context constructor sets both lateinit fields. After the no-argument constructor,
     * context must be assigned before onCreateViewHolder and tags before getItemCount, or Kotlin
     * throws on the first read.
     */
    lateinit var context: Context
    lateinit var tags: List<MemberNewTag>

    constructor() : super()

    constructor(context: Context) : super() {
        this.context = context
        this.tags = emptyList()
    }

    /** Shows [list]; a null list shows nothing. */
    fun setData(list: List<MemberNewTag>?) {
        tags = list ?: emptyList()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MemberTagHolder, position: Int) {
        // getOrNull turns a position past the end into a null item, so the row binds a null icon
        // and title instead of throwing.
        val item = tags.getOrNull(position)
        ImageLoader.load(holder.iconView, item?.icon)
        holder.titleView.text = item?.title
        // A missing item or a tag without a background uses the fixed colour string below.
        holder.containerLayout?.setNormalBackgroundColor(
            Color.parseColor(
                item?.background ?: "#1AFFFFFF"
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberTagHolder {
        val rootView = LayoutInflater.from(context)
            .inflate(R.layout.member_new_tag_item, parent, false)
        return MemberTagHolder(rootView)
    }

    override fun getItemCount(): Int {
        return tags.size
    }

}
