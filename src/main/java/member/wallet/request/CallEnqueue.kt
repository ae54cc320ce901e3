package member.wallet.request

import app.common.request.enqueueResponse
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

/**
 * Enqueues the call and reports one outcome: (true, data, null) on success, (false, null, result)
 * on a server error, (false, null, null) on a transport failure.
 */
fun <T> Call<ResponseBaseBean<T>>.enqueue(callback: (Boolean, T?, ApiResult?) -> Unit) {
    enqueueResponse {
        onSuccess { _, data -> callback(true, data, null) }
        onError { _, result -> callback(false, null, result) }
        onFailure { _, _ -> callback(false, null, null) }
    }
}
