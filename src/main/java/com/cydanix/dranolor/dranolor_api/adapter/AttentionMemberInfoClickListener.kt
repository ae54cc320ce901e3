/*
 * Opens the member info route for the message's attention member when tapped. A null message or a
 * null attention member passes a null id to the route.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.view.View
import router.Router
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.daltavia.core.common.listeners.NoDoubleClickListener

class AttentionMemberInfoClickListener(private val bean: PublicLiveChatMsgBean?) : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        val id = bean?.attentionMember?.id
        Router.buildRoute("/member/info")
            .addParameter("id", id)
            .build()
    }
}
