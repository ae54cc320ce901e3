/*
 * Binds an outgoing text message into the right-side row: HTML-rendered, selectable text with
 * tappable web links inside a chat bubble, plus a proxy-tag label and status views driven by the
 * message's lock value. Each bindData call does the text setup, then bindRecall, then bindStatus;
 * the two setters attach long-press and resend callbacks to views that binding fills.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.View
import app.pay.access.ChatBubbleManager
import app.chat.MsgTextLinkUtils
import app.chat.SystemProxyTagHelper
import com.cydanix.msg.msg_api.databinding.MsgItemHolderTextRightBinding
import com.daltavia.core.common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.session.AuthSession

/**
 * 文本消息
 */
class TextViewHolderRight(private val rootView: View) : BaseMsgViewHolder(rootView) {

    private val binding: MsgItemHolderTextRightBinding? = MsgItemHolderTextRightBinding.bind(itemView)


    /**
     * When msgBean or its text is null, the text and bubble setup is skipped, but the label and
     * status views are still updated.
     */
    fun bindData(msgBean: MsgBeanImpl?, conversationBean: ConversationBean?) {
        msgBean?.text?.let {
            binding?.run {
                tvMsg.visibility = View.VISIBLE
                MsgTextLinkUtils.setTextViewHtml(itemView?.context, tvMsg, msgBean.text?.content, false)
                tvMsg.movementMethod = LinkMovementMethod.getInstance()
                tvMsg.autoLinkMask = Linkify.WEB_URLS
                tvMsg.linksClickable = true
                tvMsg.setTextIsSelectable(true)

                // A nonzero conversation frame wins, otherwise the session user's brand frame,
                // otherwise 0; for example a conversation frame of 0 with a brand frame of 5 gives
                // 5.
                val selfChatFrame = conversationBean?.self_chat_frame.takeIf { it != 0 } ?: AuthSession.getStore().userInfo.brand?.chat_frame ?: 0
                ChatBubbleManager.bindBubbleBackground(tvMsg, selfChatFrame, false)
            }
        }
        bindRecall(msgBean)

        bindStatus(msgBean)
    }

    private fun bindRecall(msgBean: MsgBeanImpl?) {
        // The label shows only for messages the helper flags as system proxy tag messages.
        binding?.statusText?.visibility = if (SystemProxyTagHelper.isSystemProxyTagMsg(msgBean)) View.VISIBLE else View.GONE
    }

    fun setOnContentLongClickListener(listener: View.OnLongClickListener?) {
        binding?.tvMsg?.setOnLongClickListener(listener)
    }

    private fun bindStatus(msgBean: MsgBeanImpl?) {
        binding?.run {
            vipBadge.visibility = View.GONE
            statusIcon.visibility = View.GONE
            // Lock 20 shows only the status icon and lock 2 only the badge; any other value,
            // including null, leaves both hidden.
            when (msgBean?.lock) {
                20 -> {
                    statusIcon.visibility = View.VISIBLE
                }
                2 -> {
                    vipBadge.visibility = View.VISIBLE
                }
            }
        }
    }

    fun setOnResendListener(listener: View.OnClickListener?) {
        binding?.statusIcon?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                listener?.onClick(v)
                // The callback runs first, then the icon turns once over 500 ms, even when
                // listener is null.
                binding?.statusIcon?.animate()?.rotationBy(360f)?.setDuration(500)?.start()
            }

        })
    }
}
