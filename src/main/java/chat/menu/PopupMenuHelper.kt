/*
 * Builds a PopupWindow whose content is an inflated layout holding a vertical RecyclerView of menu
 * items. The adapter gets the window itself along with the caller's click listener. The window is
 * returned without being shown, so the caller must display it.
 */
package chat.menu

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.msg.msg_api.R
import com.cydanix.msg.msg_api.conversation.adapter.PopupMenuListAdapter
import com.cydanix.msg.msg_common.bean.PopupMenuModel

object PopupMenuHelper {
    fun createPopupMenu(
        context: Context?,
        list: ArrayList<PopupMenuModel>?,
        width: Int,
        onItemClickListener: PopupMenuListAdapter.OnMenuItemClickListener
    ): PopupWindow {
        // Inflated with no parent, so the popup's size comes from the given width and a
        // wrap-content height.
        val contentView =
            LayoutInflater.from(context).inflate(R.layout.msg_view_popup_menu, null)
        val popupMenu = PopupWindow(
            contentView,
            width,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        popupMenu.contentView = contentView
        val menuListRecyclerView = contentView.findViewById<RecyclerView>(R.id.menu_list)
        menuListRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val adapter = PopupMenuListAdapter(context, list, popupMenu)
        menuListRecyclerView.adapter = adapter
        adapter.listener = onItemClickListener
        // The transparent background, together with the outside-touchable and focusable flags set
        // below, lets a tap outside dismiss the window.
        popupMenu.setBackgroundDrawable(ColorDrawable(0x00000000)) // transparent
        popupMenu.isOutsideTouchable = true
        popupMenu.isFocusable = true
        return popupMenu
    }
}
