/*
 * Acts on a gold pig result. An expired pig gets a toast. A pig in the fragment's current room
 * opens the hit-pig dialog there. Any other pig routes to "/live/join" with the pig data and
 * enter_type "hit_gold_pig".
 */
package com.cydanix.dranolor.dranolor_api

import clock.ServerClock
import com.cydanix.core.common.data.gift.PublicLiveHitGoldPigMsgData
import com.cydanix.core.common.data.live.LiveParamsBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import router.Router
import app.common3.ToastUtils

class HitGoldPigCallback(val fragment: PublicLiveFragment) : Function2<Call<ResponseBaseBean<PublicLiveHitGoldPigMsgData>>, PublicLiveHitGoldPigMsgData?, Unit> {
    override fun invoke(p1: Call<ResponseBaseBean<PublicLiveHitGoldPigMsgData>>, p2: PublicLiveHitGoldPigMsgData?) {
        // Seconds left before the gold pig's deadline
        val neededStayTime = (((p2?.golden_pig?.deadline_timestamp ?: 0L)) - (ServerClock.currentTimeMillis() / 1000))
        // The deadline is in seconds and server millis are divided by 1000. A null result or
        // missing deadline counts as 0, so it reads as expired. Example: deadline 1000 at server
        // time 1000500 ms gives 0 and toasts.
        if (neededStayTime <= 0) {
            ToastUtils.showToast("砸金猪已经过期")
            return
        }
        // Already in the pig's room: show the dialog here, otherwise join that room
        if (p2?.room_id == fragment.roomId) {
            fragment.showAudienceHitPigDialog(p2)
            return
        }
        // The whole result rides along as gold_pig, together with its room_id and n_type 1.
        val routerParams = LiveParamsBean().apply {
            room_id = p2?.room_id
            n_type = 1
            gold_pig = p2
            enter_type = "hit_gold_pig"
        }
        Router.buildRoute("/live/join").withParam("live_params", routerParams).navigate()
    }

}
