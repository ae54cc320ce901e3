/*
 * Do-nothing callback used as the block dialog's cancel action.
 */
package com.cydanix.msg.msg_api.conversation

/**
 * 拉黑确认弹窗的取消按钮
 */
object NoOpBlockAction : () -> Unit {
    override fun invoke() {
    }
}
