/*
 * Re-attaches the fragment's current conversation through the presenter, with ResetMsgListAction
 * as the callback. Nothing happens if the presenter is null.
 */
package com.cydanix.msg.msg_api.conversation

import cn.com.elradex.msg.api.conversation.ConversationFragment

class ClearChatAction(
    private val fragment: ConversationFragment
) : () -> Unit {

    override fun invoke() {
        fragment.conversationPresenter?.attachConversation(
            fragment.conversation,
            ResetMsgListAction(fragment)
        )
    }
}
