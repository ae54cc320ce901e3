/*
 * InviteRequestBuilder sets this as the success handler; it shows a fixed toast and ignores the
 * call and result.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import com.daltavia.core.common.api.ResponseBaseBean
import http.ApiCall
import app.common3.ToastUtils

/** 邀请请求成功回调。 */
internal object InviteSuccessCallback : (ApiCall<ResponseBaseBean<Any?>>, Any?) -> Unit {
  override fun invoke(call: ApiCall<ResponseBaseBean<Any?>>, result: Any?) {
    ToastUtils.showToast("邀请成功")
  }
}
