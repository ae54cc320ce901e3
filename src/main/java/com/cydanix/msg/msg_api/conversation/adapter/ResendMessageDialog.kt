package com.cydanix.msg.msg_api.conversation.adapter

import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.daltavia.core.uikit.component.ButtonDialogApi
import kotlin.jvm.internal.Ref

/**
 * 图片消息重发确认
 */
class ResendMessageDialog(
    private val adapter: NewMsgAdapter,
    private val msgRef: Ref.ObjectRef<MsgBeanImpl?>
) : Function1<ButtonDialogApi, Unit> {

    override operator fun invoke(hintDialog: ButtonDialogApi) {
        hintDialog.message = "重发该消息？"
        // Cancel runs no action; nothing is resent.
        hintDialog.setNegativeButton("取消", action = NoOpAction)
        hintDialog.setPositiveButton("重发") {
            // Resends from the stored image URL, so images is empty. tempMsgId reuses the failed
            // message's id. Nothing is sent when the adapter has no presenter.
            adapter.getPresenter()?.sendMessageImages(
                userId = adapter.getConversation()?.user_id,
                images = emptyList(),
                conversation_type = adapter.getConversation()?.conversation_type,
                tempMsgId = msgRef.element?.msgId,
                type = 1,
                imageUrl = msgRef.element?.image?.url,
            )
        }
    }
}
