/*
 * Configures a confirm dialog for resending an image message: cancel does nothing, and confirm
 * asks the adapter's presenter to resend it by msgId and its existing image URL.
 */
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
        hintDialog.setMessage("重发该消息？")
        hintDialog.setNegativeButton("取消", NoOpAction)
        hintDialog.setPositiveButton("重发") {
            // Sending is skipped if presenter, user_id or conversation_type is null; no new file
            // paths are passed, only the stored URL.
            adapter.presenter?.sendMessageImages(
                memberId = adapter.conversation?.user_id ?: return@setPositiveButton,
                filePath = emptyList(),
                conversationType = adapter.conversation?.conversation_type ?: return@setPositiveButton,
                msg_id = msgRef.element?.msgId,
                msg_ope = 1,
                msg_url = msgRef.element?.image?.url,
            )
        }
    }
}
