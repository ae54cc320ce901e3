/*
 * Fills a button dialog for a blocked user. The title says that following will lift the block, the
 * confirm button calls the fragment's follow request, and cancel does nothing.
 */
package com.cydanix.msg.msg_api.conversation

import cn.com.elradex.msg.api.conversation.ConversationFragment
import com.daltavia.core.uikit.component.ButtonDialogApi

/** 取消屏蔽对话框构建器 */
class UnblockDialogBuilder(private val fragment: ConversationFragment) :
    (ButtonDialogApi) -> Unit {
    override fun invoke(hintDialog: ButtonDialogApi) {
        hintDialog.setTitle("您已将对方拉黑。关注对方后会自动解除黑名单，确认关注该用户？")
        hintDialog.setPositiveButton(
            "确定",
            FollowConfirmHandler(fragment)
        )
        hintDialog.setNegativeButton("取消", FollowCancelHandler)
    }
}
