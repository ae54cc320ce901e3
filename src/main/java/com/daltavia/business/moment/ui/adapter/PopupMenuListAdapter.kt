/*
 * Lists popup menu entries in a RecyclerView shown inside a PopupWindow. A row click passes its
 * position and entry to the listener, dismisses the popup and then reports the click to the
 * SensorsDataAutoTrackHelper analytics helper.
 */
package com.daltavia.business.moment.ui.adapter


import com.daltavia.business.moment.R
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import cn.com.elradex.msg.common.bean.PopupMenuModel as PopupMenuEntry

class PopupMenuListAdapter(
    var context: Context,
    var menuList: ArrayList<PopupMenuEntry>?,
    var popupWindow: PopupWindow?
) : RecyclerView.Adapter<PopupMenuListAdapter.MenuViewHolder>() {

    interface OnMenuItemClickListener {

        fun onMenuItemClick(position: Int, menu: PopupMenuEntry?)
    }

    /**
     * Stays null until setOnItemClickListener or a direct assignment sets it; until then a click
     * only dismisses the popup.
     */
    var listener: OnMenuItemClickListener? = null

    override fun onBindViewHolder(holder: MenuViewHolder, i: Int) {
        val title = menuList?.get(i)?.title
        holder.titleView.text = title
        // Hides the divider under the last row; with a single entry, that row is the only one, so
        // no divider shows.
        val isLast = i == (menuList?.size ?: 0) - 1
        holder.dividerView.visibility = if (isLast) View.GONE else View.VISIBLE
        holder.itemView.setOnClickListener {
            // Uses the position captured at bind time and reads the entry from menuList at click
            // time.
            listener?.onMenuItemClick(i, menuList?.get(i))
            popupWindow?.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    fun setOnItemClickListener(listener: OnMenuItemClickListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.popup_menu_item, parent, false)
        return MenuViewHolder(itemView)
    }

    /**
     * A null menuList gives an empty list.
     */
    override fun getItemCount() = menuList?.size ?: 0

    class MenuViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(R.id.menuTitle)

        val dividerView: View = view.findViewById(R.id.menuDivider)
    }
}
