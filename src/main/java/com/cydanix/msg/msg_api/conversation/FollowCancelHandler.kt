/*
 * Stateless no-op action that the unblock dialog uses for its cancel button.
 */
package com.cydanix.msg.msg_api.conversation

/** 关注取消处理器 */
object FollowCancelHandler : () -> Unit {
    override fun invoke() = Unit
}
