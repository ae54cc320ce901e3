/*
 * Fills the block or unblock confirm dialog. The title follows the current blacklist flag, confirm
 * runs BlockUserAction and cancel runs the no-op CancelBlockAction.
 */
package com.cydanix.msg.msg_api.conversation

import cn.com.elradex.msg.api.conversation.ConversationFragment
import com.daltavia.core.uikit.component.ButtonDialogApi

class BlockDialogConfig(
    private val fragment: ConversationFragment
) : (ButtonDialogApi) -> Unit {

    override fun invoke(hintDialog: ButtonDialogApi) {
        setupBlockDialog(hintDialog)
    }
    
    private fun setupBlockDialog(hintDialog: ButtonDialogApi) {
        // 根据当前黑名单状态设置标题
        val title = if (fragment.currentRelation?.is_black == true) {
            "确定把对方移出黑名单？"
        } else {
            "确定要拉黑该用户？"
        }
        
        hintDialog.setTitle(title)
        hintDialog.setPositiveButton("确定", BlockUserAction(fragment))
        hintDialog.setNegativeButton("取消", CancelBlockAction)
    }
}
