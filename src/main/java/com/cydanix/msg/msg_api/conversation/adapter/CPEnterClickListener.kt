/*
 * Opens a live room from a conversation's house entry. When the house has a room id, a
 * LiveParamsBean is filled and passed to the "/friend/live" route. Without a room id the click
 * does nothing.
 */
package com.cydanix.msg.msg_api.conversation.adapter

import android.view.View
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.msg.msg_common.bean.ExtConversationList.CpHouse as CPHouse
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.router.config.Router

class CPEnterClickListener(private val cpHouse: CPHouse?) : NoDoubleClickListener() {
        override fun onNoDoubleClick(v: View?) {
                // Both a null cpHouse and a null room_id skip navigation entirely.
                if (cpHouse?.room_id != null) {
                        val bean = LiveParamsBean()
                        // run only scopes the assignments to bean, and its result is discarded.
                        bean.run {
                                this.room_id = cpHouse.room_id
                                this.n_type = 1
                                // A missing room_type falls back to 40001.
                                this.room_type = cpHouse.room_type ?: 40001
                                this.enter_type = "msg_page"
                        }

                        Router.buildRoute("/friend/live")
                                .addParameter("live_params", bean)
                                .build()
                }
        }
}
