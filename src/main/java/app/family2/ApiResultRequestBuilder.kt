/*
 * Sets only the request's success slot, which reports (true, result) to onResult; the failure and
 * error slots are not assigned here.
 */
package app.family2

import app.common.request.ResponseCallbacks
import com.daltavia.core.common.api.ApiResult

class ApiResultRequestBuilder(
  private val onResult: Function2<Boolean, Any?, Unit>,
) : Function1<ResponseCallbacks<ApiResult>, Unit> {
  override fun invoke(request: ResponseCallbacks<ApiResult>) {
    request.onSuccess = ApiResultSuccessCallback(onResult)
  }
}
