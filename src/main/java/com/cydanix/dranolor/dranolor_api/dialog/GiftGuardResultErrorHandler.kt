/*
 * Reports an API error on a gift-guard request to the data callback as a null bean. The error
 * result, which may itself be null, is never read.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import com.cydanix.core.common.data.gift.GiftGuardBean
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class GiftGuardResultErrorHandler(private val callback: (data: GiftGuardBean?) -> Unit) :
    Function2<Call<ResponseBaseBean<GiftGuardBean>>, ApiResult?, Unit> {
    override fun invoke(call: Call<ResponseBaseBean<GiftGuardBean>>, errorResult: ApiResult?) {
        callback(null)
    }
}
