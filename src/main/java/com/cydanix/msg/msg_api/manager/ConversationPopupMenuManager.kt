/*
 * Shows a row of text items in a popup placed above an anchor view and centered on it
 * horizontally. showPopupMenu inflates the popup views once and reuses them on later calls. Each
 * call dismisses any open window, refills the RecyclerView through setupItemList, measures the
 * root to place the popup, then opens a new focusable PopupWindow. A tap in ItemAdapter reports
 * the item's text and the conversation to the listener from the latest call, then dismisses the
 * current window.
 */
package com.cydanix.msg.msg_api.manager

import com.cydanix.msg.msg_api.R
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.msg.msg_api.databinding.MsgViewItemMenuPopupBinding
import com.cydanix.msg.msg_api.databinding.MsgViewPopupBinding
import com.daltavia.core.common.msg.bean.ConversationBean
import app.msg.cpspace.CpSpaceModule
import app.msg.cpspace.Type0CIds
import app.util7.AppUtils

class ConversationPopupMenuManager {
    val TAG: String = ConversationPopupMenuManager::class.java.simpleName

    private var popupWindow: PopupWindow? = null
    private var itemClickListener: OnItemClickListener? = null
    private var popupBinding: MsgViewPopupBinding? = null

    fun showPopupMenu(
        context: Context?, anchorView: View?,
        itemArray: ArrayList<String>, bean: ConversationBean?, listener: OnItemClickListener?
    ) {
        // Returning here leaves the stored listener, binding and any open window exactly as the
        // previous call left them.
        if (!AppUtils.isContextAlive(context)) {
            return
        }
        itemClickListener = listener
        // 创建弹出窗口的视图
        if (popupBinding == null) {
            // Because these views are reused, the older window is dismissed below before the same
            // root is given to a new PopupWindow.
            popupBinding = MsgViewPopupBinding.bind(View.inflate(context, R.layout.msg_view_popup, null))
        }
        // 关闭已显示的弹出窗口
        popupWindow?.apply {
            dismiss();
        }
        // 设置 ItemList
        setupItemList(context, itemArray, popupBinding, bean)
        // 重新测量 PopupWindow 的宽度和高度
        popupBinding?.root?.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // With UNSPECIFIED specs the root reports its natural size; a null binding yields 0 for
        // both.
        val popupWidth = popupBinding?.root?.measuredWidth ?: 0
        val popupHeight = popupBinding?.root?.measuredHeight ?: 0
        CpSpaceModule.logger.i(TAG, "showPopupMenu popupHeight = $popupHeight")

        // 获取 anchorView 在屏幕上的位置
        val popupRect = Rect()
        // If anchorView is null, the rect stays all zeros, so the popup is placed from the
        // top-left corner of the screen.
        anchorView?.getGlobalVisibleRect(popupRect)

        // For example, an anchor with top 500 and centerX 300 and a 200x80 popup give yOffset 420
        // and xOffset 200.
        val yOffset = popupRect.top - popupHeight // PopupWindow 显示在 anchorView 的上方
        val xOffset = (popupRect.centerX() - (popupWidth / 2)) // PopupWindow 水平居中于 anchorView

        // 显示 PopupWindow
        val parentView = anchorView?.rootView ?: (context as? Activity)?.window?.decorView ?: return
        // The width is fixed to the measured width while the height wraps content; true makes the
        // window focusable.
        popupWindow = PopupWindow(
            popupBinding?.root, popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true
        )
        popupWindow?.showAtLocation(
            parentView, Gravity.NO_GRAVITY, xOffset,
            yOffset
        )

    }
    // 设置 ItemList 的显示
    private fun setupItemList(
        context: Context?,
        itemList: ArrayList<String>,
        popupBinding: MsgViewPopupBinding?,
        bean: ConversationBean?
    ) {
        // 创建 ItemAdapter 并设置数据
        val itemAdapter = ItemAdapter(context, itemList, bean)

        // 设置 RecyclerView 的 Adapter 和布局管理器
        val recyclerView = popupBinding?.itemList
        recyclerView?.adapter = itemAdapter
        // Items are laid out horizontally, matching the measurement taken after this setup.
        recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        itemAdapter.notifyDataSetChanged()

    }
    inner class ItemAdapter(
        private val context: Context?, private val lists: ArrayList<String>,
        private val conversation: ConversationBean?
    ) : RecyclerView.Adapter<ItemAdapter.ItemViewHolder>() {

        inner class ItemViewHolder(val view: MsgViewItemMenuPopupBinding) : RecyclerView.ViewHolder(view.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val binding = MsgViewItemMenuPopupBinding.bind(View.inflate(context, R.layout.msg_view_item_menu_popup, null))
            return ItemViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val item = lists[position]
            holder.view.itemText.text = item
            holder.view.itemText.setOnClickListener {
                // Only the item's text is passed back, so two items with the same text cannot be
                // told apart.
                itemClickListener?.onItemClick(holder.view.itemText.text.toString(), conversation)
                // This dismisses whichever window the outer class currently holds.
                popupWindow?.dismiss()
            }
            // anchorView is hidden on the last item only and shown on every other item.
            if (position == lists.size - 1) {
                holder.view.anchorView.visibility = View.GONE
            } else {
                holder.view.anchorView.visibility = View.VISIBLE
            }
        }

        override fun getItemCount(): Int {
            return lists.size
        }
    }

    interface OnItemClickListener {
        /**
         * bean is the conversation given to showPopupMenu and may be null.
         */
        fun onItemClick(menuText: String, bean: ConversationBean?)
    }


}
