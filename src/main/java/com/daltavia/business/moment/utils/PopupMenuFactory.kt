/*
 * Builds ready-to-show PopupWindows that list items in a RecyclerView: a horizontal emoji row and
 * a vertical menu. Each factory inflates its layout and sizes the window to the given width and
 * its content height. It then hands the window itself to the adapter along with the items and
 * wires up the click listener. When the context is an Activity, creating the popup already lowers
 * that activity window's alpha through setWindowAlpha. Nothing here restores it;
 * setWindowAlpha(activity, 1f) does.
 */
package com.daltavia.business.moment.utils


import com.daltavia.business.moment.R
import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.feature.config.bean.MomentLikeEmojiBean
import cn.com.elradex.msg.common.bean.PopupMenuModel as PopupMenuEntry
import com.daltavia.business.moment.ui.adapter.EmojiPopupMenuListAdapter
import com.daltavia.business.moment.ui.adapter.PopupMenuListAdapter
import app.spine.dp
object PopupMenuFactory {
    @JvmStatic
    fun createEmojiPopup(
        context: Context,
        menuList: List<MomentLikeEmojiBean>,
        menuWidth: Int,
        onItemClickListener: EmojiPopupMenuListAdapter.OnItemClickListener
    ) : PopupWindow {
        val contentView = LayoutInflater.from(context)
            .inflate(R.layout.emoji_popup_menu, null)
        // 创建PopupWindow
        val popupWindow = PopupWindow(
            contentView,
            menuWidth,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        (contentView as? CardView)?.radius = 25.dp().toFloat()
        popupWindow.contentView = contentView
        val recyclerView = contentView.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )

        val adapter = EmojiPopupMenuListAdapter(
            context,
            menuList,
            popupWindow
        )
        recyclerView.adapter = adapter

        adapter.listener = onItemClickListener

        // 设置PopupWindow的行为
        if (context is Activity) {
            // Activity contexts get a dimmed window and no background drawable; other contexts get
            // a transparent background instead.
            setWindowAlpha(context, 0.9f) // 背景变暗
        } else {
            popupWindow.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        }

        // Focusable lets the popup take input focus from the window beneath it while it is shown.
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true

        return popupWindow
    }

    /**
     * 创建菜单弹窗
     */
    @JvmStatic
    fun createMenuPopup(
        context: Context,
        menuList: ArrayList<PopupMenuEntry>,
        menuWidth: Int,
        onItemClickListener: PopupMenuListAdapter.OnMenuItemClickListener
    ) : PopupWindow {
        val contentView = LayoutInflater.from(context)
            .inflate(R.layout.popup_menu, null)

        // 创建PopupWindow
        val popupWindow = PopupWindow(
            contentView,
            menuWidth,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        popupWindow.contentView = contentView

        contentView.apply {
            val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
            // A vertical list, unlike the emoji popup's horizontal row; the adapter again receives
            // popupWindow.
            recyclerView.layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )
            val adapter = PopupMenuListAdapter(
                context,
                menuList,
                popupWindow
            )
            recyclerView.adapter = adapter
            adapter.setOnItemClickListener(onItemClickListener)
        }

        // 设置PopupWindow的行为
        if (context is Activity) {
            // The menu lowers the alpha further than the emoji popup does: 0.5 against 0.9.
            setWindowAlpha(context, 0.5f) // 背景变暗
        } else {
            popupWindow.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        }

        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true

        return popupWindow
    }

    @JvmStatic
    fun setWindowAlpha(activity: Activity, alpha: Float) {
        // The attributes are edited and then written back through window.attributes, which applies
        // them. alpha sets the whole activity window's opacity.
        val lp: WindowManager.LayoutParams = activity.window.attributes
        lp.alpha = alpha
        // Only exactly 1f clears FLAG_DIM_BEHIND; any other value, even 0.99, sets it.
        if (alpha == 1f) {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        } else {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        activity.window.attributes = lp
    }

}
