/*
 * Takes the call and the throwable and ignores both, so a failure produces no toast, log or event.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import http.ApiCall

internal object AgreeFriendFailureHandler : (ApiCall<ResponseBaseBean<ApiResult?>>, Throwable?) ->
  Unit {
  override fun invoke(call: ApiCall<ResponseBaseBean<ApiResult?>>, error: Throwable?) = Unit
}
