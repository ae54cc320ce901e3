/*
 * Handler for a SpinePetInfo call that accepts the call and an ApiResult, which may be null, and
 * does nothing with either.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace.vm

import com.cydanix.core.common.data.live.SpinePetInfo
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

// Ignores the outcome of the pet request.
internal object SpinePetResultCallback : Function2<Call<ResponseBaseBean<SpinePetInfo>>, ApiResult?, Unit> {
    override fun invoke(call: Call<ResponseBaseBean<SpinePetInfo>>, result: ApiResult?) {
    }
}
