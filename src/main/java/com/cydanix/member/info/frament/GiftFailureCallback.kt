package com.cydanix.member.info.frament

import retrofit2.Call
import com.cydanix.core.common.data.gift.Gift
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean

/**
 * 礼物失败回调
 */
private class GiftFailureCallback(
        private val callback: (Gift?) -> Unit
) : Function2<Call<ResponseBaseBean<Gift>>, ApiResult?, Unit> {
    /**
     * The ApiResult is ignored, the cached mCpGift is left unchanged, and the caller gets null.
     */
    override fun invoke(p1: Call<ResponseBaseBean<Gift>>, p2: ApiResult?) {
        callback(null)
    }
}
