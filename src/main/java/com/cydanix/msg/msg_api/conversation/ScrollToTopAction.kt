/*
 * Scrolls the message RecyclerView to position 0, unless fragment.msgs is empty. BindCpDataAction
 * posts it with a delay.
 */
package com.cydanix.msg.msg_api.conversation

import cn.com.elradex.msg.api.conversation.ConversationFragment
import com.cydanix.msg.msg_api.databinding.MsgFragmentConversationBinding

/**
 * 滚动到列表顶部
 */
class ScrollToTopAction(
    private val fragment: ConversationFragment,
    private val binding: MsgFragmentConversationBinding
) : () -> Unit {

    override fun invoke() {
        if (fragment.msgs.size > 0) {
            binding.recyclerView.scrollToPosition(0)
        }
    }
}
