/*
 * Shows a received wedding invitation card and opens its page in the in-app web view on tap.
 * bindData fills two text views from the card and attaches a root click listener that builds the
 * page address from the card's book_id.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.annotation.SuppressLint
import android.view.View
import com.cydanix.msg.msg_api.databinding.MsgItemHolderWeddingInviteLeftBinding
import com.daltavia.core.common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.common3.AppGlobals
import app.router.config.Router

/**
 * 喜帖消息
 */
class WeddingInviteHolderLeft(private val rootView: View) : BaseMsgViewHolder(rootView) {


    private val binding: MsgItemHolderWeddingInviteLeftBinding? = MsgItemHolderWeddingInviteLeftBinding.bind(itemView)

    @SuppressLint("SetTextI18n")
    fun bindData(msgBean: MsgBeanImpl?, conversationBean: ConversationBean?) {
        val weddingInviteCardMsg = msgBean?.weddingInviteCardMsg
        binding?.run {
            // Content fills tvTime and title fills tvMsg here; the right-side holder puts content
            // in tvMsg.
            tvTime.text = weddingInviteCardMsg?.content
            tvMsg.text = weddingInviteCardMsg?.title

            // Each bind replaces the root listener, so a tap uses the card captured by the latest
            // bind.
            root?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // The test flag is read at tap time to choose the host.
                    val base = if (AppGlobals.isTestEnabled()) {
                        "https://h5-test.social.example/webview/page/social/view/wedding/invitation/index.html"
                    } else {
                        "https://h5.social.example/webview/page/social/view/wedding/invitation/index.html"
                    }
                    // A null card or book_id becomes the text null in the query.
                    val url = "${base}?book_id=${weddingInviteCardMsg?.book_id}"
                    Router.buildRoute("/webview")
                            .callFactory(
                                    "url",
                                    url
                            )
                            .build()
                }

            })
        }
    }

}
