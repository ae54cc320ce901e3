/*
 * Failure handler for the pet info request, invoked with a possibly null Throwable; it discards
 * the throwable and reports false with an empty list.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace.vm

import com.cydanix.core.common.data.live.OperationRecord
import com.cydanix.core.common.data.live.SpinePetInfo
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

/**
 * 宠物信息请求失败回调
 */
class SpinePetInfoFailureCallback(
    private val callback: (Boolean, List<OperationRecord>) -> Unit
) : (Call<ResponseBaseBean<SpinePetInfo>>, Throwable?) -> Unit {
    override fun invoke(
        apiCall: Call<ResponseBaseBean<SpinePetInfo>>,
        error: Throwable?,
    ) {
        // Same arguments as the error handler, so both unsuccessful paths look alike.
        callback(false, emptyList())
    }
}
