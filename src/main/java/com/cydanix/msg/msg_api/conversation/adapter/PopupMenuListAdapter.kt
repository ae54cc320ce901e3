/*
 * Shows a list of menu titles inside a PopupWindow, where clicking a row reports its position and
 * model to the listener and then dismisses the window. Rows are inflated from msg_item_popup_menu,
 * and only the final row hides its divider, so separators sit between entries. A null menu list
 * yields zero rows.
 */
package com.cydanix.msg.msg_api.conversation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.msg.msg_api.R
import com.cydanix.msg.msg_common.bean.PopupMenuModel

class PopupMenuListAdapter(
    var context: Context?,
    var menuList: ArrayList<PopupMenuModel>?,
    var popupWindow: PopupWindow?
) :
    RecyclerView.Adapter<PopupMenuListAdapter.MenuViewHolder>() {
    /**
     * Set by the caller; when it is null, a click still dismisses the popup and is still tracked.
     */
    var listener: OnMenuItemClickListener? = null
    override fun onBindViewHolder(holder: MenuViewHolder, i: Int) {
        holder.titleView.text = menuList?.get(i)?.title
        // The let yields null when menuList is null, so the comparison with true fails and the
        // divider stays visible; with three items, only index 2 hides it.
        holder.divider.visibility = if (menuList?.let { i == it.size - 1 } == true) View.GONE else View.VISIBLE
        
        holder.itemView.setOnClickListener {
            listener?.onMenuItemClick(i, menuList?.get(i))
            popupWindow?.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.msg_item_popup_menu, parent, false)
        return MenuViewHolder(view)
    }

    override fun getItemCount(): Int {
        return menuList?.size ?: 0
    }

    class MenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.title)
        val divider: View = itemView.findViewById(R.id.divider)
    }

    interface OnMenuItemClickListener {
        fun onMenuItemClick(position: Int, popupMenuModel: PopupMenuModel?)
    }

}
