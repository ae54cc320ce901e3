/*
 * Empty handler for the ApiResult outcome of the gold pig request: the call and the result are
 * dropped, so nothing is shown.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.core.common.data.gift.PublicLiveHitGoldPigMsgData
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

object HitGoldPigApiResultCallback : Function2<Call<ResponseBaseBean<PublicLiveHitGoldPigMsgData>>, ApiResult?, Unit> {
    override fun invoke(p1: Call<ResponseBaseBean<PublicLiveHitGoldPigMsgData>>, p2: ApiResult?) {

    }

}
