/*
 * Shows a row of top-level tabs with at most one selected, drawn bold at 20sp against 14sp for the
 * rest. Selection is kept in each RoomTabItem's tab_selected flag. A tap or selectTab clears the
 * flag on all items, sets it on one item and refreshes the whole list. Only a tap calls
 * itemClickListener, after the refresh and with the position captured at bind time.
 */
package com.cydanix.feature.echo.echo_api.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.feature.echo.echo_api.R
import com.cydanix.feature.echo.echo_api.bean.RoomTabItem

/**
 * 一级tab适配器
 */
class TogetherPlayTabAdapter(val context: Context, val tabs: MutableList<RoomTabItem>) : RecyclerView.Adapter<TogetherPlayTabAdapter.TogetherPlayTabHolder>() {
    var itemClickListener: ((position: Int, item: RoomTabItem?) -> Unit)? = null

    override fun onBindViewHolder(holder: TogetherPlayTabHolder, position: Int) {
        val item = tabs?.get(position)
        holder.titleView.text = item?.name
        // The text size changes with selection, so the row width can change when the selection
        // moves.
        if (item?.tab_selected == true) {
            holder.titleView.typeface = Typeface.DEFAULT_BOLD
            holder.titleView.setTextColor(Color.parseColor("#303030"))
            holder.titleView.textSize = 20f
        } else {
            holder.titleView.typeface = Typeface.DEFAULT
            holder.titleView.setTextColor(Color.parseColor("#99000000"))
            holder.titleView.textSize = 14f
        }
        holder.itemView.setOnClickListener {
            // A repeat tap on the selected tab is ignored and does not call the listener.
            if (item?.tab_selected == true) return@setOnClickListener
            tabs?.forEach {
                it?.tab_selected = false
            }
            item?.tab_selected = true
            notifyDataSetChanged()
            itemClickListener?.invoke(position, item)
        }
    }

    fun selectTab(position: Int) {
        // The list is non-null, so a position outside its range throws instead of being skipped.
        val item = tabs[position]
        if (item.tab_selected) return
        tabs.forEach {
            it.tab_selected = false
        }
        item.tab_selected = true
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TogetherPlayTabHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.echo_item_room_dialog_under_tab_item, parent, false)
        return TogetherPlayTabHolder(view)
    }

    override fun getItemCount(): Int {
        return tabs.size
    }

    class TogetherPlayTabHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        var titleView: TextView = itemView.findViewById(R.id.title)
        var containerLayout: LinearLayout = itemView.findViewById(R.id.lay_container)
    }
}
