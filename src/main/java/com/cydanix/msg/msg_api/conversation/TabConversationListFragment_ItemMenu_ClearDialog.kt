/*
 * Item-menu version of the clear-history dialog setup, with the same title 提示, message 清空聊天记录 and
 * buttons 确定 and 取消, wired here to the ItemMenu confirm and cancel callbacks.
 */
package com.cydanix.msg.msg_api.conversation

import cn.com.elradex.msg.api.conversation.TabConversationListFragment
import com.daltavia.core.common.msg.bean.ConversationBean
import com.daltavia.core.uikit.component.ButtonDialogApi
import kotlin.jvm.internal.Lambda

internal class TabConversationListFragment_ItemMenu_ClearDialog(
    private val fragment: TabConversationListFragment,
    private val bean: ConversationBean,
    private val position: Int,
) : Lambda<Unit>(1), Function1<ButtonDialogApi, Unit> {
    override fun invoke(dialog: ButtonDialogApi) {
        dialog.setTitle("提示")
        dialog.setMessage("清空聊天记录")
        // The confirm callback captures this fragment, bean and position, and these run later when
        // the button is pressed.
        dialog.setPositiveButton("确定", TabConversationListFragment_ItemMenu_ClearConfirm(fragment, bean, position))
        dialog.setNegativeButton("取消", TabConversationListFragment_ItemMenu_ClearCancel)
    }
}
