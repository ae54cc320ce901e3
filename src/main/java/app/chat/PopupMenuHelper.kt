/*
 * Builds a popup menu window: it inflates the menu layout, lists menuList vertically through
 * PopupMenuListAdapter, and hands the click listener to that adapter.
 */
package app.chat

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.msg.msg_api.R
import com.cydanix.msg.msg_api.conversation.adapter.PopupMenuListAdapter
import cn.com.elradex.msg.common.bean.PopupMenuModel

object PopupMenuHelper {
    @JvmStatic
    fun createPopupWindow(
        context: Context?,
        menuList: ArrayList<PopupMenuModel>?,
        menuWidth: Int,
        onItemClickListener: PopupMenuListAdapter.OnMenuItemClickListener
    ): PopupWindow {
        // 加载布局
        val view: View = LayoutInflater.from(context).inflate(R.layout.msg_view_popup_menu, null)
        // The width is the caller's menuWidth in pixels, and the height wraps the list.
        val popupWindow = PopupWindow(view, menuWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindow.contentView = view

        val recyclerView = view.findViewById<RecyclerView>(R.id.menu_list)
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val adapter = PopupMenuListAdapter(context, menuList, popupWindow)
        recyclerView.adapter = adapter
        adapter.listener = onItemClickListener

        // 窗口背景
        popupWindow.setBackgroundDrawable(ColorDrawable(0))
        popupWindow.isOutsideTouchable = true
        // Focusable lets the window take key events such as back, and with isOutsideTouchable a
        // touch outside dismisses it.
        popupWindow.isFocusable = true

        return popupWindow
    }
}
