/*
 * Registered by RedPacketRequest as the onFailure handler; any throwable-based failure reports
 * false, ignoring the call and exception.
 */
package com.cydanix.dranolor.dranolor_api.view

import com.cydanix.dranolor.dranolor_api.bean.RedPacketBean
import com.daltavia.core.common.api.ResponseBaseBean
import api.ApiCall

internal class RedPacketErrorCallback(val callback: (Boolean) -> Unit) : (ApiCall<ResponseBaseBean<RedPacketBean?>>, Throwable?) -> Unit {


    override fun invoke(call : ApiCall<ResponseBaseBean<RedPacketBean?>>, e : Throwable?) {
        callback(false)
    }

}
