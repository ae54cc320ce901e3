/*
 * Shows an outgoing birthday party invitation card: bindData puts the card's content and title
 * into the right-hand layout and sets a click handler. The handler builds the invitation page
 * address from AppGlobals.isTestEnabled() and the card's book_id, then opens it through the
 * router's /webview route.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.annotation.SuppressLint
import android.view.View
import app.common3.AppGlobals
import app.router.config.Router
import com.cydanix.msg.msg_api.databinding.MsgItemHolderBirthdayPartyInviteRightBinding
import com.daltavia.core.common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.daltavia.core.common.listeners.NoDoubleClickListener

class BirthdayPartyInviteHolderRight(private val view: View) : BaseMsgViewHolder(view) {

    /**
     * Bound once to itemView at construction; each bindData writes into the same binding.
     */
    private var binding: MsgItemHolderBirthdayPartyInviteRightBinding? =
        MsgItemHolderBirthdayPartyInviteRightBinding.bind(itemView)

    @SuppressLint("SetTextI18n")
    fun bindData(msg: MsgBeanImpl?, conversationBean: ConversationBean?) {
        // A null msg or card gives null texts through the safe calls, so nothing here throws.
        val card = msg?.birthdayPartyInviteCardMsg
        binding?.apply {
            actionText.text = card?.content
            inviteText.text = card?.title
            // The handler is set again on each bind and captures this bind's card, so a recycled
            // row never opens the previous message's invitation.
            root.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // Chosen per click from the current test flag.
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
