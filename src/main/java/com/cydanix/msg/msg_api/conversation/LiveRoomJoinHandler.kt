/*
 * Builds a route to the live room page with a LiveParamsBean when an in-room state with a room id
 * arrives; a null state or a null room id does nothing.
 */
package com.cydanix.msg.msg_api.conversation

import cn.com.elradex.msg.api.conversation.ConversationFragment
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.msg.msg_common.msg.bean.InRoomState
import app.router.config.Router

/** 直播间加入处理器 */
class LiveRoomJoinHandler(
    private val fragment: ConversationFragment
) : (InRoomState?) -> Unit {
    override fun invoke(state: InRoomState?) {
        state?.room_id?.let {
            Router.buildRoute("/friend/live").addParameter(
                "live_params",
                LiveParamsBean().apply {
                    room_id = it
                    n_type = 1
                    // target_id is null when the fragment has no conversation or the conversation
                    // has no user.
                    target_id = fragment.conversation?.user?.id
                    room_type = 20001
                    come_from = "chat_to_mic"
                }
            ).build()
        }
    }
}
