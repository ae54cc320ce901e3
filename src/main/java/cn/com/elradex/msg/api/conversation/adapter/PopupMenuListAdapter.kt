/*
 * Shows a list of text menu items inside a popup window and reports taps to a listener. Each bound
 * row shows its item's title and hides the divider on the last row. On tap the row first calls the
 * listener with its position and item, then dismisses the popup. A null item list counts as empty.
 */
package cn.com.elradex.msg.api.conversation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.elradex.msg.api.R
import cn.com.elradex.msg.common.bean.PopupMenuModel

class PopupMenuListAdapter(context: Context?, menuItems: ArrayList<PopupMenuModel>?, popupWindow: PopupWindow?) : RecyclerView.Adapter<PopupMenuListAdapter.MenuViewHolder>() {

    var menuItems = menuItems
    var popupWindow = popupWindow
    var listener: OnMenuItemClickListener? = null
    val context = context

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        holder.titleView.text = menuItems?.get(position)?.title
        // With three items, only position 2 equals size minus 1, so only its bottom line is
        // hidden; the null check comes first, so the size is read only when the list exists.
        holder.bottomLine.visibility = if (menuItems != null && position == (menuItems?.size!! - 1)) {
            View.GONE
        } else {
            View.VISIBLE
        }
        holder.itemView.setOnClickListener {
            listener?.onMenuItemClick(position, menuItems?.get(position))
            popupWindow?.dismiss()
        }
    }

    override fun getItemCount(): Int {
        return menuItems?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        val rootView = LayoutInflater.from(context).inflate(R.layout.msg_view_item_popup_menu, parent, false)
        return MenuViewHolder(rootView)
    }

    class MenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.text_menu)
        val bottomLine: View = itemView.findViewById<View>(R.id.bottom_line)
    }

    interface OnMenuItemClickListener {
        fun onMenuItemClick(position: Int, data: PopupMenuModel?)
    }
}
