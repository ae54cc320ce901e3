/*
 * Fills in a ButtonDialogApi for clearing one conversation's chat history: the title 提示 (notice),
 * the message 清空聊天记录 (clear chat history), a 确定 (OK) button wired to ClearConfirm and a 取消
 * (cancel) button wired to the no-op ClearCancel.
 */
package com.cydanix.msg.msg_api.conversation

import cn.com.elradex.msg.api.conversation.TabConversationListFragment
import com.daltavia.core.common.msg.bean.ConversationBean
import com.daltavia.core.uikit.component.ButtonDialogApi
import kotlin.jvm.internal.Lambda

internal class TabConversationListFragment_ItemActions_ClearDialog(
    private val fragment: TabConversationListFragment,
    private val bean: ConversationBean,
    private val position: Int,
) : Lambda<Unit>(1), Function1<ButtonDialogApi, Unit> {
    override fun invoke(dialog: ButtonDialogApi) {
        dialog.setTitle("提示")
        dialog.setMessage("清空聊天记录")
        // A new confirm instance is built for each dialog, so each one carries its own bean and
        // position.
        dialog.setPositiveButton("确定", TabConversationListFragment_ItemActions_ClearConfirm(fragment, bean, position))
        dialog.setNegativeButton("取消", TabConversationListFragment_ItemActions_ClearCancel)
    }
}
