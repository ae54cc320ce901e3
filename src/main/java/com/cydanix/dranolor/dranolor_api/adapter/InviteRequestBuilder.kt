/*
 * Wires three handlers onto an invite request: a success toast, logging for errors, and a resource
 * toast for failures.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import app.common.request.ResponseCallbacks

/**
 * 邀请请求回调配置。
 * 参数:无
 * 返回值:Unit
 * 关键实现:配置 onSuccess/onError/onFailure 回调
 * 异常:无
 */
internal object InviteRequestBuilder : (ResponseCallbacks<Any?>) -> Unit {
  override fun invoke(request: ResponseCallbacks<Any?>) {
    request.setOnSuccess(InviteSuccessCallback)
    // Error responses reuse SendChatMessageLogger, so they are only logged and no toast appears.
    request.setOnError(SendChatMessageLogger)
    request.setOnFailure(InviteErrorToast)
  }
}
