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
    var onSuccess: ((Call<ResponseBaseBean<T>>, T?) -> Unit)? = null

    /** Failure callback, call instance and throwable that caused the error. This is triggered when has wrong with network component */
    var onFailure: ((Call<ResponseBaseBean<T>>, Throwable) -> Unit)? = null

    /** Failure callback, call instance and ApiResult, extract the result to figure out the exact actual error from the server.
     * This is triggered when has wrong with logic component on the server side.
     */
    var onError: ((Call<ResponseBaseBean<T>>, ApiResult?) -> Unit)? = null

    fun onSuccess(response: (Call<ResponseBaseBean<T>>, T?) -> Unit) {
        onSuccess = response
    }

    fun onFailure(onFailure: (Call<ResponseBaseBean<T>>, Throwable) -> Unit) {
        this.onFailure = onFailure
    }

    fun onError(onError: (Call<ResponseBaseBean<T>>, ApiResult?) -> Unit) {
        this.onError = onError
    }
}
