package com.cydanix.msg.msg_api.conversation.adapter

import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.daltavia.core.uikit.component.ButtonDialogApi
import kotlin.jvm.internal.Ref

/**
 * 文本消息重发确认
 */
class ResendTextMessageDialog(
    private val adapter: NewMsgAdapter,
    private val msgRef: Ref.ObjectRef<MsgBeanImpl?>
) : Function1<ButtonDialogApi, Unit> {

    override operator fun invoke(hintDialog: ButtonDialogApi) {
        hintDialog.message = "重发该消息？"
        // Cancel runs no action; nothing is resent.
        hintDialog.setNegativeButton("取消", action = EmptyCancelAction)
        // Resends the stored text with the failed message's id as tempMsgId. The user and target
        // come from the current conversation. Nothing is sent without a presenter.
        hintDialog.setPositiveButton("重发") {
            //重发文字
            adapter.getPresenter()?.sendMessageText(
                userId = adapter.getConversation()?.user_id,
                text = msgRef.element?.text?.content,
                targetType = adapter.getConversation()?.conversation_type,
                targetId = adapter.getConversation()?.id,
                tempMsgId = msgRef.element?.msgId,
                type = 1
            )
        }
    }
}
