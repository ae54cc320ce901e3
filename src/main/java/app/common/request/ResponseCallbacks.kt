package app.common.request

import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

/**
 * Holds optional lambdas. Each function shares its property's name and only assigns it, so the
 * last call wins and any unset callback stays null.
 */
class ResponseCallbacks<T> {
    /** Success callback, call instance and T data are possible result values */
    @set:JvmName("assignOnSuccess")
    var onSuccess: ((Call<ResponseBaseBean<T>>, T?) -> Unit)? = null

    /** Failure callback, call instance and throwable that caused the error. This is triggered when has wrong with network component */
    @set:JvmName("assignOnFailure")
    var onFailure: ((Call<ResponseBaseBean<T>>, Throwable) -> Unit)? = null

    /** Failure callback, call instance and ApiResult, extract the result to figure out the exact actual error from the server.
     * This is triggered when has wrong with logic component on the server side.
     */
    @set:JvmName("assignOnError")
    var onError: ((Call<ResponseBaseBean<T>>, ApiResult?) -> Unit)? = null

    /** Runs last, after whichever of success, error or failure came. */
    @set:JvmName("assignOnFinish")
    var onFinish: (() -> Unit)? = null

    fun onFinish(finish: () -> Unit) {
        onFinish = finish
    }

    fun onSuccess(response: (Call<ResponseBaseBean<T>>, T?) -> Unit) {
        onSuccess = response
    }

    fun onFailure(onFailure: (Call<ResponseBaseBean<T>>, Throwable) -> Unit) {
        this.onFailure = onFailure
    }

    fun onError(onError: (Call<ResponseBaseBean<T>>, ApiResult?) -> Unit) {
        this.onError = onError
    }

    // The short forms that take the data, the throwable or the result alone.
    fun onSuccess(response: (T?) -> Unit) {
        onSuccess = { _, data -> response(data) }
    }

    fun onFailure(failure: (Throwable) -> Unit) {
        onFailure = { _, t -> failure(t) }
    }

    fun onError(error: (ApiResult?) -> Unit) {
        onError = { _, result -> error(result) }
    }

    // The setter forms that callers write as setOnSuccess { } and the like.
    fun setOnSuccess(response: (Call<ResponseBaseBean<T>>, T?) -> Unit) = onSuccess(response)

    fun setOnFailure(failure: (Call<ResponseBaseBean<T>>, Throwable) -> Unit) = onFailure(failure)

    fun setOnError(error: (Call<ResponseBaseBean<T>>, ApiResult?) -> Unit) = onError(error)

    // The short names that some callers write: success { }, error { }, failure { }.
    fun success(response: (Call<ResponseBaseBean<T>>, T?) -> Unit) = onSuccess(response)

    fun failure(failure: (Call<ResponseBaseBean<T>>, Throwable) -> Unit) = onFailure(failure)

    fun error(error: (Call<ResponseBaseBean<T>>, ApiResult?) -> Unit) = onError(error)
}
