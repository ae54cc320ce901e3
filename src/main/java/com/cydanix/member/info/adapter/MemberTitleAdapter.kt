/*
 * RecyclerView adapter for member title entries. Each row loads the item's decorate URL into an
 * icon, shows source_desc as text and tints its container when the item's id equals selectedId.
 * updateItems replaces the list and the selection together and then redraws every row, and passing
 * null simply clears the list. The default selectedId of -1 highlights nothing unless an item's id
 * is -1.
 */
package com.cydanix.member.info.adapter

import com.cydanix.member.info.adapter.R

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import com.cydanix.core.common.data.member.MemberTitleItem
class MemberTitleAdapter: RecyclerView.Adapter<MemberTitleAdapter.TitleViewHolder>() {
     var items: ArrayList<MemberTitleItem> = ArrayList()
     var selectedId: Int = -1

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list do not
     * change what is displayed.
     */
    fun updateItems(items: List<MemberTitleItem>?, selectedId: Int) {
        this.items.clear()
        items?.also {
            this.items.addAll(it)
        }
        this.selectedId = selectedId
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TitleViewHolder {
        return TitleViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_member_title, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: TitleViewHolder, position: Int) {
        with(items[position]) {
            ImageLoader.loadUrl(
                imageView = holder.icon,
                url = decorate
            )
            holder.descView.text = source_desc
            // Selected rows get a yellow tint at low alpha (0x1A). Other rows are set to fully
            // transparent 0, so a recycled view loses any highlight it had before.
            holder.container.setBackgroundColor(if (selectedId == id) Color.parseColor("#1AFFBE00") else 0x00000000)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Looks up the three child views once per holder, so onBindViewHolder does not repeat
     * findViewById.
     */
    class TitleViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val icon: ImageView = itemView.findViewById(R.id.iv_icon)
        val descView: TextView = itemView.findViewById(R.id.tv_desc)
        val container: ViewGroup = itemView.findViewById(R.id.layout_container)
    }
}
