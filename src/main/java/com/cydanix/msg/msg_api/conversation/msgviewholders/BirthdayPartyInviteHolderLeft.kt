/*
 * Shows an incoming birthday party invitation card: bindData copies the card's content and title
 * into the views and sets a click handler that opens the invitation page through the router's
 * /webview route. The page host depends on AppGlobals.isTestEnabled(), and the card's book_id is
 * passed as a query parameter.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.annotation.SuppressLint
import android.view.View
import app.common3.AppGlobals
import app.router.config.Router
import com.cydanix.msg.msg_api.databinding.MsgItemHolderBirthdayPartyInviteLeftBinding
import com.daltavia.core.common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.daltavia.core.common.listeners.NoDoubleClickListener

class BirthdayPartyInviteHolderLeft(private val view: View) : BaseMsgViewHolder(view) {

    /**
     * Bound once to itemView when the holder is created, then reused by every bindData call.
     */
    private var binding: MsgItemHolderBirthdayPartyInviteLeftBinding? =
        MsgItemHolderBirthdayPartyInviteLeftBinding.bind(itemView)

    @SuppressLint("SetTextI18n")
    fun bindData(msg: MsgBeanImpl?, conversationBean: ConversationBean?) {
        // msg and its card may be null, and every read below uses a safe call, so a missing card
        // leaves both texts empty.
        val card = msg?.birthdayPartyInviteCardMsg
        binding?.apply {
            actionText.text = card?.content
            inviteText.text = card?.title
            // Replaced on every bind, so a recycled holder's handler uses the card of the message
            // it currently shows.
            root.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // The test flag is read when the card is clicked, not when it is bound.
                    var url =
                        if (AppGlobals.isTestEnabled()) "https://h5-test.webapp.example/webview/page/social/view/wedding/birthday/pages/invitation/index.html" else "https://h5.webapp.example/webview/page/social/view/wedding/birthday/pages/invitation/index.html"
                    url += "?book_id=" + card?.book_id
                    Router.buildRoute("/webview")
                        .addParameter("url", url)
                        .navigation()
                }
            })
        }
    }
}
