/*
 * Wires one Boolean callback into all three response paths: success passes the reward_limit check,
 * while error and failure both report false, so callers cannot tell them apart.
 */
package com.cydanix.dranolor.dranolor_api.view

import com.cydanix.dranolor.dranolor_api.bean.RedPacketBean
import app.common.request.ResponseCallbacks

/**
 * 好友直播红包请求的回调注册
 */
internal class RedPacketRequest(
    val callback: (Boolean) -> Unit
) : (ResponseCallbacks<RedPacketBean?>) -> Unit {

    override fun invoke(responseCallbacks : ResponseCallbacks<RedPacketBean?>) {
        responseCallbacks.onSuccess(RedPacketSuccessCallback(callback))
        responseCallbacks.onError(RedPacketFailureCallback(callback))
        responseCallbacks.onFailure(RedPacketErrorCallback(callback))
    }

}
