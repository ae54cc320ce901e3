package lib.framework.common.core.api

import app.common.request.enqueueResponse
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

/**
 * The outcomes of a request run by [execute]: success (the reply's data), a business error (the
 * server's error result, with its code) and a failure (network or parsing).
 */
class ExecuteCallbacks<T> {
    internal var success: ((Call<ResponseBaseBean<T>>, T?) -> Unit)? = null
    internal var businessError: ((Call<ResponseBaseBean<T>>, ApiResult?) -> Unit)? = null
    internal var failure: ((Call<ResponseBaseBean<T>>, Throwable) -> Unit)? = null

    fun onSuccess(block: (Call<ResponseBaseBean<T>>, T?) -> Unit) {
        success = block
    }

    fun onBusinessError(block: (Call<ResponseBaseBean<T>>, ApiResult?) -> Unit) {
        businessError = block
    }

    fun onFailure(block: (Call<ResponseBaseBean<T>>, Throwable) -> Unit) {
        failure = block
    }
}

/**
 * Runs the request; block sets the outcome handlers before it is sent. With isShowErrorToast the
 * app's shared error handling (its toasts) runs before the handler.
 */
fun <T> Call<ResponseBaseBean<T>>.execute(isShowErrorToast: Boolean = true, block: ExecuteCallbacks<T>.() -> Unit) {
    val callbacks = ExecuteCallbacks<T>().apply(block)
    enqueueResponse(isShowErrorToast) {
        onSuccess { call, data -> callbacks.success?.invoke(call, data) }
        onError { call, result -> callbacks.businessError?.invoke(call, result) }
        onFailure { call, t -> callbacks.failure?.invoke(call, t) }
    }
}

/** [execute] with the shared error handling on. */
fun <T> Call<ResponseBaseBean<T>>.executeWithDefault(block: ExecuteCallbacks<T>.() -> Unit) = execute(true, block)
