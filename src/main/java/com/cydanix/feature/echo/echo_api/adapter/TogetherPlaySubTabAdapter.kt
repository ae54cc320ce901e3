/*
 * Shows a horizontal row of secondary tabs where at most one is marked selected, drawing the
 * selected one bold on a filled background and the rest plain on white. A tap or a call to
 * selectTab clears the selection flag on every item, sets it on the chosen one and rebinds all
 * rows. A tap also reports the new position and item through itemClickListener, while selectTab
 * changes only the display. The selection state lives in the shared RoomTabItem objects, so the
 * caller sees the same flags.
 */
package com.cydanix.feature.echo.echo_api.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.feature.echo.echo_api.R
import com.cydanix.feature.echo.echo_api.bean.RoomTabItem
import com.daltavia.core.uikit.view.stateview.StateTextView

/**
 * com.cydanix.feature.echo.echo_api.adapter
 * 二级tab适配器
 */
class TogetherPlaySubTabAdapter(val context: Context, val tabs: MutableList<RoomTabItem>?) : RecyclerView.Adapter<TogetherPlaySubTabAdapter.TogetherPlayTabHolder>() {
    /**
     * Called only when a tap moves the selection to another tab, and only after the flags are
     * updated and the rows refreshed.
     */
    var itemClickListener: ((position: Int, item: RoomTabItem?) -> Unit)? = null

    override fun onBindViewHolder(holder: TogetherPlayTabHolder, position: Int) {
        // A null list gives a count of zero, so binding never runs without a list.
        val item: RoomTabItem? = tabs?.get(position)
        holder.titleView.text = item?.name

        if (item?.tab_selected == true) {
            holder.titleView.typeface = Typeface.DEFAULT_BOLD
            holder.titleView.setTextColor(Color.parseColor("#333333"))
            holder.titleView.setNormalBackgroundColor(Color.parseColor("#5CD7FF"))
            holder.titleView.setPressedBackgroundColor(Color.parseColor("#5CD7FF"))
        } else {
            holder.titleView.typeface = Typeface.DEFAULT
            holder.titleView.setTextColor(Color.parseColor("#989898"))
            holder.titleView.setNormalBackgroundColor(Color.parseColor("#FFFFFF"))
            holder.titleView.setPressedBackgroundColor(Color.parseColor("#FFFFFF"))
        }
            // The position and item are captured when the row is bound; the full refresh below
            // rebinds every row, so they stay current.
            holder.itemView.setOnClickListener {
                // Tapping the tab that is already selected does nothing and does not call the
                // listener.
                if (item?.tab_selected == true) return@setOnClickListener
                tabs?.forEach {
                    it?.tab_selected = false
                }
                item?.tab_selected = true
                notifyDataSetChanged()
                itemClickListener?.invoke(position, item)
            }
    }

    /**
     * An out-of-range position finds no item, so every tab ends up unselected.
     */
    fun selectTab(position: Int) {
        val item = tabs?.getOrNull(position)
        if (item?.tab_selected == true) return
        tabs?.forEach {
            it?.tab_selected = false
        }
        item?.tab_selected = true
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TogetherPlayTabHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.echo_item_room_dialog_tab_item, parent, false)
        return TogetherPlayTabHolder(view)
    }

    override fun getItemCount(): Int {
        return tabs?.size ?: 0
    }

    class TogetherPlayTabHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        var titleView: StateTextView = itemView.findViewById(R.id.tv_title)
    }
}
