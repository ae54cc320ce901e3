/*
 * Inflates the menu layout and wraps it in a PopupWindow of the given width. Its vertical
 * RecyclerView is filled through PopupMenuListAdapter, which also receives the popup itself. Item
 * clicks reach the caller's listener, which is set on the adapter after the adapter is attached.
 */
package app.main.modules.msg.api.utils

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.elradex.msg.api.R
import cn.com.elradex.msg.api.conversation.adapter.PopupMenuListAdapter
import cn.com.elradex.msg.common.bean.PopupMenuModel

/**
 * Builds a width-fixed, height-wrapping popup menu; callers show it.
 */
object PopupMenuUtils {
    fun createPopupMenu(
        context: Context?,
        list: List<PopupMenuModel>?,
        width: Int,
        onItemClickListener: PopupMenuListAdapter.OnMenuItemClickListener
    ): PopupWindow {
        val contentView = LayoutInflater.from(context).inflate(R.layout.msg_view_popup_menu, null)
        val popupMenu = PopupWindow(contentView, width, ViewGroup.LayoutParams.WRAP_CONTENT)
        val menuListRecyclerView = contentView.findViewById<RecyclerView>(R.id.menu_list)
        menuListRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The list is copied into a new ArrayList, so later changes to the caller's list do not
        // show in the menu. A null list stays null.
        val adapter = PopupMenuListAdapter(context, list?.let { ArrayList(it) }, popupMenu)
        menuListRecyclerView.adapter = adapter
        adapter.listener = onItemClickListener
        // The transparent background leaves only the inflated layout visible.
        popupMenu.setBackgroundDrawable(ColorDrawable(0x00000000))
        // With outside touches and focus on, a tap outside the menu closes it.
        popupMenu.isOutsideTouchable = true
        popupMenu.isFocusable = true
        return popupMenu
    }
}
