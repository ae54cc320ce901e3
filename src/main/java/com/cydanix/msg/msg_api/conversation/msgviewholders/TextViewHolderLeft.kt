/*
 * Shows an incoming text message in a chat row. When the message has text, bindData renders its
 * content as HTML into emojiText and makes web links clickable and the text selectable. It then
 * applies the bubble background chosen by the conversation's target_chat_frame.
 * bindLongClickListener lets the caller attach long-press handling to that same text view.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.View
import app.chat.MsgTextLinkUtils
import app.pay.access.ChatBubbleManager
import com.cydanix.msg.msg_api.databinding.MsgItemHolderTextLeftBinding
import com.daltavia.core.common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl

class TextViewHolderLeft(view: View) : BaseMsgViewHolder(view) {

    var rootView: View = view

    var binding: MsgItemHolderTextLeftBinding? =
        MsgItemHolderTextLeftBinding.bind(itemView)

    fun bindData(
        data: MsgBeanImpl?,
        conversation: ConversationBean?
    ) {
        // Without text, nothing is changed, so the view keeps whatever visibility and content it
        // already had.
        if (data?.text != null) {
            binding?.emojiText?.visibility = View.VISIBLE
            MsgTextLinkUtils.setTextViewHtml(
                itemView?.context,
                binding?.emojiText,
                data.text?.content,
                false
            )
            // LinkMovementMethod is what lets taps on links in the rendered text be handled.
            binding?.emojiText?.movementMethod = LinkMovementMethod.getInstance()
            binding?.emojiText?.autoLinkMask = Linkify.WEB_URLS
            binding?.emojiText?.setLinksClickable(true)
            binding?.emojiText?.setTextIsSelectable(true)

            // A missing conversation or frame value falls back to frame 0.
            binding?.emojiText?.let {
                ChatBubbleManager.bindBubbleBackground(
                    it,
                    conversation?.target_chat_frame ?: 0,
                    true
                )
            }
        }
    }

    /**
     * Passing null removes any long-press handler on the text.
     */
    fun bindLongClickListener(listener: View.OnLongClickListener?) {

        binding?.emojiText?.setOnLongClickListener(listener)
    }
}
