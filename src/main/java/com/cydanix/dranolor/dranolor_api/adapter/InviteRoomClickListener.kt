/*
 * Opens the invited room from an invite message. The tap is rejected if the invite has expired by
 * server time. Otherwise it fills live params from the invited room and from the room the user is
 * in now, and routes to the friend live page.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.view.View
import app.time.ServerClock
import app.common3.ToastUtils
import app.dranolor.state.DranoLorState
import router.Router
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.daltavia.core.common.listeners.NoDoubleClickListener

class InviteRoomClickListener(private val bean: PublicLiveChatMsgBean?) : NoDoubleClickListener() {

    override fun onNoDoubleClick(v: View?) {
        // Converts milliseconds to seconds to match expire_at. Example: now 1000, expire_at 999 is
        // expired, while 1000 still opens. A null bean or null expiry gives 0, which counts as
        // expired.
        val currentTime = ServerClock.currentTimeMillis() / 1000
        val expect = bean?.expire_at ?: 0L
        if (currentTime - expect > 0) {
            ToastUtils.showToast("邀请已过期")
            return
        }
        val builder = Router.buildRoute("/friend/live")
        val liveParams = LiveParamsBean()
        // A room id that is not an integer leaves room_id null.
        liveParams.room_id = bean?.room?.id?.toIntOrNull()
        liveParams.room_type = bean?.room?.room_type
        liveParams.n_type = 1
        // League room gives league_msg_list, mode 22 gives family_msg_list, and anything else or
        // no current room gives null.
        val comeFrom = DranoLorState.getCurrentRoom()?.run {
            when {
                isLeagueRoom() -> {
                    "league_msg_list"
                }
                mode == 22 -> {
                    "family_msg_list"
                }
                else -> {
                    null
                }
            }
        }
        liveParams.come_from = comeFrom
        // enter_type is only overwritten when a source was found.
        comeFrom?.let {
            liveParams.enter_type = it
        }
        liveParams.refer_room_id = DranoLorState.getCurrentRoom()?.id
        builder.addParameter("live_params", liveParams).build()
    }
}
