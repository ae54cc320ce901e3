/*
 * Handles a tap on a conversation row's swipe-menu mark button. It closes the row's swipe menu,
 * has the adapter hide the holder's swipe buttons, and then reports the marked conversation and
 * its bound position to the adapter's item action listener.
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
class SwipeMarkClickListener(
    private val binding: MsgViewItemConversationListBinding,
    private val adapter: LiteConversationListAdapter,
    private val holder: ConversationListViewHolder,
    private val position: Int,
    private val conversation: ConversationBean
) : NoDoubleClickListener() {

    /**
     * Called through the NoDoubleClickListener base class; the clicked view itself is not used.
     */
    override fun onNoDoubleClick(v: View?) {
        binding.swipeMenuLayout.quickClose()

        // Passes null as the second argument, as the other swipe button listeners do.
        adapter.hideSwipeButtons(holder, null)

        // Skipped when no listener is set; the menu is closed either way.
        adapter.itemActionListener?.onConversationMarked(position, conversation)
    }
}
