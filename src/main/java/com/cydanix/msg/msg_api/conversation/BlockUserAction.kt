/*
 * Reports "cancel" to the presenter when the user is blacklisted and "block" otherwise, with
 * BlacklistResultAction taking the outcome.
 */
package com.cydanix.msg.msg_api.conversation

import cn.com.elradex.msg.api.conversation.ConversationFragment

class BlockUserAction(
    private val fragment: ConversationFragment
) : () -> Unit {

    override fun invoke() {
        // 判断当前是否已在黑名单中
        val action = if (fragment.currentRelation?.is_black == true) "cancel" else "block"
        fragment.conversationPresenter?.reportAction(
            action,
            fragment.conversation?.user?.id ?: "",
            BlacklistResultAction(fragment)
        )
    }
}
