/*
 * Runs once a conversation id is known: stores it on the moment's member, restyles the header
 * subtitle, then builds a route to the conversation detail page.
 */
package com.daltavia.business.moment.ui.adapter

import android.graphics.Color
import app.resources3.AvatarResources
import app.router.config.Router

/**
 * Callback when conversation id is ready.
 */
class ConversationReadyHandler(private val type: MomentType) : Function1<String?, Unit> {

    override fun invoke(id: String?) {
        // A null id is stored as "0", while the route below still gets the raw, possibly null id.
        type.data?.member?.conversation_id = id ?: "0"
        type.headerBinding?.subtitleText?.text = "发消息"
        type.headerBinding?.subtitleText?.setBackgroundResource(AvatarResources.backgroundRes)
        type.headerBinding?.subtitleText?.setTextColor(Color.parseColor("#FFB700"))

        Router.buildRoute("/msg/conversation_detail")
            .addParameter("conversation_id", id)
            .addParameter("conversation_sync", true)
            .build()
    }
}
