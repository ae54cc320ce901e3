/*
 * InviteRequestBuilder registers this as the invite request's onFailure handler.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import com.cydanix.dranolor.dranolor_api.DimenRes2
import com.daltavia.core.common.api.ResponseBaseBean
import http.ApiCall
import app.common3.ToastUtils

/**
 * 邀请请求失败回调。
 * 参数:call-请求对象;error-错误信息
 * 返回值:Unit
 * 关键实现:弹出资源文案提示
 * 异常:无
 */
internal object InviteErrorToast : (ApiCall<ResponseBaseBean<Any?>>, Throwable?) -> Unit {
  override fun invoke(call: ApiCall<ResponseBaseBean<Any?>>, error: Throwable?) {
    // It shows the same DimenRes2.dimenId01 resource toast whatever the throwable is, including
    // null.
    ToastUtils.showResToast(DimenRes2.dimenId01)
  }
}
