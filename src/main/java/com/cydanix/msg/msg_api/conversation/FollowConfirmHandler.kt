/*
 * Confirm action that calls requestFollow on its fragment; the unblock dialog uses it for its
 * positive button.
 */
package com.cydanix.msg.msg_api.conversation

import cn.com.elradex.msg.api.conversation.ConversationFragment

/** 关注确认处理器 */
class FollowConfirmHandler(private val fragment: ConversationFragment) : () -> Unit {
    override fun invoke() {
        fragment.requestFollow()
    }
}
