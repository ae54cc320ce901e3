/*
 * Opens the red packet dialog route for the conversation's user, passing the user's id and avatar
 * URL.
 */
package com.cydanix.msg.msg_api.conversation.adapter

import android.view.View
import com.daltavia.core.common.msg.bean.ConversationBean
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.router.config.Router

class RedPacketClickListener(private val conversation: ConversationBean?) :
        NoDoubleClickListener() {
        override fun onNoDoubleClick(v: View?) {
                // Uses user.id, not the member_id that the avatar trackers report.
                val memberId = conversation?.user?.id
                val avatar = conversation?.user?.avatar_url

                // The route is built even with no conversation or user; both parameters are then
                // null.
                Router.buildRoute("/friend_live/show_red_packet_dialog")
                        .addParameter("id", memberId)
                        .addParameter("avatar", avatar)
                        .build()
        }
}
