package com.cydanix.msg.msg_api.conversation.adapter

import android.view.View
import com.cydanix.msg.msg_api.conversation_lite.LiteConversationListAdapter
import com.cydanix.msg.msg_api.conversation.viewholder.ConversationListViewHolder
import com.cydanix.msg.msg_api.databinding.MsgViewItemConversationListBinding
import com.daltavia.core.common.msg.bean.ConversationBean
import com.daltavia.core.common.listeners.NoDoubleClickListener

/**
 * Swipe Menu Item Click Listener
 *
 * 滑动菜单项点击监听器.
 * 使用NoDoubleClickListener防止连续点击.
 *
 * @param binding 绑定类
 * @param adapter 适配器实例
 * @param holder ViewHolder
 * @param position 位置
 * @param conversation 会话Bean
 */
class SwipeMenuItemClickListener(
    private val binding: MsgViewItemConversationListBinding,
    private val adapter: LiteConversationListAdapter,
    private val holder: ConversationListViewHolder,
    private val position: Int,
    private val conversation: ConversationBean
) : NoDoubleClickListener() {

    /**
     * 点击回调
     *
     * 执行以下操作:
     * 1. 关闭滑动菜单
     * 2. 交由适配器处理菜单关闭
     * 3. 通知外部监听器
     */
    override fun onNoDoubleClick(v: View?) {
        // 关闭此项的菜单
        binding.swipeMenuLayout.quickClose()

        // 交由适配器处理菜单关闭
        adapter.hideSwipeButtons(holder, null)

        // 通知外部监听器
        adapter.itemActionListener?.onConversationMarked(position, conversation)
    }
}
