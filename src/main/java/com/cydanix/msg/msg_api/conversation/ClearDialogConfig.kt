/*
 * Fills the clear-chat confirm dialog with a fixed title and message. Confirm runs a
 * ClearChatAction bound to this fragment, and cancel runs the no-op CancelAction.
 */
package com.cydanix.msg.msg_api.conversation

import cn.com.elradex.msg.api.conversation.ConversationFragment
import com.daltavia.core.uikit.component.ButtonDialogApi

class ClearDialogConfig(
    private val fragment: ConversationFragment
) : (ButtonDialogApi) -> Unit {

    override fun invoke(hintDialog: ButtonDialogApi) {
        setupClearDialog(hintDialog)
    }
    
    private fun setupClearDialog(hintDialog: ButtonDialogApi) {
        hintDialog.setTitle("提示")
        hintDialog.setMessage("清空聊天记录")
        hintDialog.setPositiveButton("确定", ClearChatAction(fragment))
        hintDialog.setNegativeButton("取消", CancelAction)
    }
}
