/*
 * Configures a confirm dialog for resending a text message: cancel runs an empty action, and
 * confirm asks the adapter's presenter to resend the stored text under the same msgId in the
 * current conversation.
 */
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
        hintDialog.setMessage("重发该消息？")
        hintDialog.setNegativeButton("取消", EmptyCancelAction)
        // Nothing is sent when user_id, the text content or conversation_type is null;
        // conversationId may be null and is passed as is.
        hintDialog.setPositiveButton("重发") {
            //重发文字
            adapter.presenter?.sendMessageText(
                memberId = adapter.conversation?.user_id ?: return@setPositiveButton,
                content = msgRef.element?.text?.content ?: return@setPositiveButton,
                conversationType = adapter.conversation?.conversation_type ?: return@setPositiveButton,
                conversationId = adapter.conversation?.id,
                msg_id = msgRef.element?.msgId,
                msg_ope = 1
            )
        }
    }
}
