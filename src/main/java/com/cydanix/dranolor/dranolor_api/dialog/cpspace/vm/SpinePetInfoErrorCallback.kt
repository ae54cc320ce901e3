/*
 * Error handler for the pet info request that reports failure to the shared callback: for any
 * ApiResult, null included, it passes false and an empty record list.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace.vm

import com.cydanix.core.common.data.live.OperationRecord
import com.cydanix.core.common.data.live.SpinePetInfo
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

/**
 * 宠物信息请求错误回调
 */
class SpinePetInfoErrorCallback(
    private val callback: (Boolean, List<OperationRecord>) -> Unit
) : (Call<ResponseBaseBean<SpinePetInfo>>, ApiResult?) -> Unit {
    override fun invoke(
        apiCall: Call<ResponseBaseBean<SpinePetInfo>>,
        error: ApiResult?,
    ) {
        // The error detail is dropped, so the callback cannot tell this path from the failure one.
        callback(false, emptyList())
    }
}
