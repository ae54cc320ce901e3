/*
 * Reports true only when the bean is non-null and reward_limit is exactly true.
 */
package com.cydanix.dranolor.dranolor_api.view

import com.cydanix.dranolor.dranolor_api.bean.RedPacketBean
import com.daltavia.core.common.api.ResponseBaseBean
import api.ApiCall

/**
 * 红包请求成功时回调 reward_limit 是否为 true
 */
internal class RedPacketSuccessCallback(
    val callback: (Boolean) -> Unit
) : (ApiCall<ResponseBaseBean<RedPacketBean?>>, RedPacketBean?) -> Unit {

    override fun invoke(call : ApiCall<ResponseBaseBean<RedPacketBean?>>, bean : RedPacketBean?) {
        // A null bean or a null reward_limit gives false, the same value the error paths send.
        callback(bean?.reward_limit == true)
    }
}
