/*
 * Handles a tap on a conversation row's swipe-menu action button. It closes that row's swipe menu,
 * has the adapter hide the swipe buttons for the row's holder, and then passes the conversation
 * and its bound position to the adapter's item action listener.
 */
package com.cydanix.msg.msg_api.conversation_lite

import android.view.View
import com.cydanix.msg.msg_api.conversation.viewholder.ConversationListViewHolder
import com.cydanix.msg.msg_api.databinding.MsgViewItemConversationListBinding
import com.daltavia.core.common.msg.bean.ConversationBean
import com.daltavia.core.common.listeners.NoDoubleClickListener

/**
 * 滑动菜单按钮点击：关闭菜单并回调会话操作
 */
class SwipeActionClickListener(
    private val binding: MsgViewItemConversationListBinding,
    private val adapter: LiteConversationListAdapter,
    private val holder: ConversationListViewHolder,
    private val position: Int,
    private val conversation: ConversationBean
) : NoDoubleClickListener() {

    override fun onNoDoubleClick(v: View?) {
        binding.swipeMenuLayout.quickClose()

        adapter.hideSwipeButtons(holder, null)
        // If no listener is set, nothing is reported, but the menu has already been closed and the
        // buttons hidden.
        adapter.itemActionListener?.onConversationAction(position, conversation)
    }
}
