/*
 * Handles the action button in a conversation row's swipe menu. It closes the menu, hides the
 * adapter's swipe buttons for this holder, then hands the row position and conversation to the
 * adapter's item action listener.
 */
package com.cydanix.msg.msg_api.conversation.adapter

import android.view.View
import com.cydanix.msg.msg_api.conversation_lite.LiteConversationListAdapter
import com.cydanix.msg.msg_api.conversation.viewholder.ConversationListViewHolder
import com.cydanix.msg.msg_api.databinding.MsgViewItemConversationListBinding
import com.daltavia.core.common.msg.bean.ConversationBean
import com.daltavia.core.common.listeners.NoDoubleClickListener

class SwipeMenuActionClickListener(
        private val binding: MsgViewItemConversationListBinding,
        private val adapter: LiteConversationListAdapter,
        private val holder: ConversationListViewHolder,
        private val position: Int,
        private val conversation: ConversationBean
) : NoDoubleClickListener() {
        override fun onNoDoubleClick(v: View?) {
                binding.swipeMenuLayout.quickClose()
                adapter.hideSwipeButtons(holder, null)
                // The position is the one captured at construction. With no itemActionListener,
                // the click only closes the menu.
                adapter.itemActionListener?.onConversationAction(position, conversation)
        }
}
