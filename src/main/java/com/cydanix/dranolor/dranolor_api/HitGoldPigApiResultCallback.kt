package com.cydanix.dranolor.dranolor_api

import com.cydanix.core.common.data.gift.PublicLiveHitGoldPigMsgData
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import oOoOoo0.o0OO0O0_2

/**
 * Ignores API error results; no message is shown and nothing is reset.
 */
object HitGoldPigApiResultCallback : Function2<o0OO0O0_2<ResponseBaseBean<PublicLiveHitGoldPigMsgData>>, ApiResult?, Unit> {
    override fun invoke(p1: o0OO0O0_2<ResponseBaseBean<PublicLiveHitGoldPigMsgData>>, p2: ApiResult?) {

    }

}
