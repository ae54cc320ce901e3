/*
 * Registered by RedPacketRequest as the onError handler; an ApiResult error reports false, the
 * same value a non-true reward_limit gives.
 */
package com.cydanix.dranolor.dranolor_api.view

import com.cydanix.dranolor.dranolor_api.bean.RedPacketBean
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import api.ApiCall

internal class RedPacketFailureCallback(val callback: (Boolean) -> Unit) : (ApiCall<ResponseBaseBean<RedPacketBean?>>, ApiResult?) -> Unit {


    override fun invoke(call : ApiCall<ResponseBaseBean<RedPacketBean?>>, result : ApiResult?) {
        callback(false)
    }


}
