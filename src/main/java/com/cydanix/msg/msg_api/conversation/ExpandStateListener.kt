/*
 * Passes each expanded or collapsed change to the header card view of the given conversation
 * binding, so the card mirrors that state.
 */
package com.cydanix.msg.msg_api.conversation

import com.cydanix.msg.msg_api.databinding.MsgFragmentConversationBinding

/** 展开状态监听器 */
class ExpandStateListener(private val binding: MsgFragmentConversationBinding) :
    (Boolean) -> Unit {
    override fun invoke(expanded: Boolean) {
        binding.headerCardView.updateExpandState(expanded)
    }
}
