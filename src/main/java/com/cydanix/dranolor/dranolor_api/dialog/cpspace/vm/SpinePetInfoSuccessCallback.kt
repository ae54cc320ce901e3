/*
 * Success handler for the pet info request that forwards true and the result's operation records
 * to the callback.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace.vm

import com.cydanix.core.common.data.live.OperationRecord
import com.cydanix.core.common.data.live.SpinePetInfo
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

/**
 * 宠物信息请求成功回调
 */
class SpinePetInfoSuccessCallback(
    private val callback: (Boolean, List<OperationRecord>) -> Unit
) : (Call<ResponseBaseBean<SpinePetInfo>>, SpinePetInfo?) -> Unit {
    override fun invoke(
        apiCall: Call<ResponseBaseBean<SpinePetInfo>>,
        result: SpinePetInfo?,
    ) {
        // A null result or a null operation_record both become an empty list, so a body without
        // records still reports true with [].
        callback(true, result?.operation_record ?: emptyList())
    }
}
