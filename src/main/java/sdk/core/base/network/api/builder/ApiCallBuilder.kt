package sdk.core.base.network.api.builder

import retrofit2.Call
import retrofit2.Response

/** The handlers of one request: every reply (whatever its status) and a failure (network or parsing). */
class ApiCallBuilder<T> {
    var responseHandler: ((Call<T>, Response<T>) -> Unit)? = null
        private set
    var failureHandler: ((Call<T>, Throwable) -> Unit)? = null
        private set

    fun onResponse(handler: (Call<T>, Response<T>) -> Unit) {
        responseHandler = handler
    }

    fun onFailure(handler: (Call<T>, Throwable) -> Unit) {
        failureHandler = handler
    }
}
