package com.cydanix.dranolor.dranolor_api

import com.cydanix.core.common.data.gift.PublicLiveHitGoldPigMsgData
import com.daltavia.core.common.api.ResponseBaseBean
import oOoOoo0.o0OO0O0_2

/**
 * Ignores network failures; the throwable is dropped and no message appears.
 */
object HitGoldPigFailureCallback : Function2<o0OO0O0_2<ResponseBaseBean<PublicLiveHitGoldPigMsgData>>, Throwable?, Unit> {
    override fun invoke(p1: o0OO0O0_2<ResponseBaseBean<PublicLiveHitGoldPigMsgData>>, p2: Throwable?) {

    }

}
