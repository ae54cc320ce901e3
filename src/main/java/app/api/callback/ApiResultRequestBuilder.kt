package app.api.callback

import app.common.request.ResponseCallbacks
import com.daltavia.core.common.api.ApiResult

/**
 * True on success, false on an API error or a transport failure.
 */
class ApiResultRequestBuilder(
    private val callback: (Boolean) -> Unit
) : (ResponseCallbacks<ApiResult>) -> Unit {
    override fun invoke(request: ResponseCallbacks<ApiResult>) {
        request.onSuccess = { _, _ -> callback(true) }
        request.onFailure = { _, _ -> callback(false) }
        request.onError = { _, _ -> callback(false) }
    }
}
