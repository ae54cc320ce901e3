/*
 * Fills in a block or unblock confirmation dialog for the conversation's user. The title and the
 * action sent to the presenter both follow the current relation's is_black flag. The presenter's
 * callback writes the returned state back into that relation and posts BlackStatusChangedEvent so
 * that listeners refresh. The cancel button does nothing.
 */
package com.cydanix.msg.msg_api.conversation

import cn.com.elradex.msg.api.conversation.ConversationFragment
import app.event.bus.EventBusProxy
import events.BlackStatusChangedEvent
import com.daltavia.core.common.msg.bean.ConversationBean
import com.daltavia.core.uikit.component.ButtonDialogApi

class BlockConfirmDialog(private val fragment: ConversationFragment, private val bean: ConversationBean?) :
    (ButtonDialogApi) -> Unit {
    override fun invoke(hintDialog: ButtonDialogApi) {
        buildBlockDialog(hintDialog)
    }

    fun buildBlockDialog(hintDialog: ButtonDialogApi) {
        // A null relation counts as not blacklisted, so the block wording is shown.
        hintDialog.setTitle(if (fragment.currentRelation?.is_black == true) "确定把对方移出黑名单？" else "确定要拉黑该用户？")
        hintDialog.setPositiveButton("确定") {
            // 拉黑或取消拉黑
            val reportValue = when (fragment.currentRelation?.is_black == true) {
                true -> "cancel"
                false -> "block"
            }
            fragment.conversationPresenter?.run {
                reportAction(
                    reportValue,
                    bean?.user?.id ?: ""
                ) {
                    fragment.currentRelation?.is_black = it
                    EventBusProxy.post(BlackStatusChangedEvent())
                }
            }
        }
        hintDialog.setNegativeButton("取消", NoOpBlockAction)
    }
}
