/*
 * Empty failure handler for the gold pig request: the Throwable is ignored, so a failure brings no
 * toast and no state change.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.core.common.data.gift.PublicLiveHitGoldPigMsgData
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

object HitGoldPigFailureCallback : Function2<Call<ResponseBaseBean<PublicLiveHitGoldPigMsgData>>, Throwable?, Unit> {
    override fun invoke(p1: Call<ResponseBaseBean<PublicLiveHitGoldPigMsgData>>, p2: Throwable?) {

    }

}
