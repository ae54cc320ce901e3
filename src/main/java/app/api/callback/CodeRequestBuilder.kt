package app.api.callback

import app.common.request.ResponseCallbacks
import com.daltavia.core.common.api.ApiResult

/**
 * Success reports true with the code of the returned result; an API error reports false with
 * its code; a transport failure reports false with no code.
 */
class CodeRequestBuilder(
    private val callback: (Boolean, Int?) -> Unit
) : (ResponseCallbacks<ApiResult>) -> Unit {
    override fun invoke(request: ResponseCallbacks<ApiResult>) {
        request.onSuccess = { _, data -> callback(true, data?.code) }
        request.onFailure = { _, _ -> callback(false, null) }
        request.onError = { _, apiResult -> callback(false, apiResult?.code) }
    }
}
