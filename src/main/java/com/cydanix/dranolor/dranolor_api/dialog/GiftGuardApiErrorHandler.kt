/*
 * Reports an API error on a gift-guard request to a Boolean callback as false. The call and any
 * error details are ignored.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import com.cydanix.core.common.data.gift.GiftGuardBean
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class GiftGuardApiErrorHandler(private val callback: (state: Boolean) -> Unit) :
    Function2<Call<ResponseBaseBean<GiftGuardBean>>, ApiResult?, Unit> {
    override fun invoke(call: Call<ResponseBaseBean<GiftGuardBean>>, errorResult: ApiResult?) {
        callback(false)
    }
}
