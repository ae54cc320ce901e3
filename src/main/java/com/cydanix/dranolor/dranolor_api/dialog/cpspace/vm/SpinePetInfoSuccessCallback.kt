package com.cydanix.dranolor.dranolor_api.dialog.cpspace.vm

import com.cydanix.core.common.data.live.OperationRecord
import com.cydanix.core.common.data.live.SpinePetInfo
import com.daltavia.core.common.api.ResponseBaseBean
import api.ApiCall

/**
 * 宠物信息请求成功回调
 */
class SpinePetInfoSuccessCallback(
    private val callback: (Boolean, List<OperationRecord>) -> Unit
) : (ApiCall<ResponseBaseBean<SpinePetInfo>>, SpinePetInfo?) -> Unit {
    override fun invoke(
        apiCall: ApiCall<ResponseBaseBean<SpinePetInfo>>,
        result: SpinePetInfo?,
    ) {
        // A null body still counts as success and yields an empty record list, never null.
        callback(true, result?.operation_record ?: emptyList())
    }
}
