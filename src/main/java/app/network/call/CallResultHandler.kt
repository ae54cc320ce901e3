package app.network.call

import retrofit2.Call
import retrofit2.Response
class CallResultHandler<T> {
    /**
     * Only this class sets the handlers; a handler left null means that outcome is ignored.
     */
    internal var responseHandler: ((call: Call<T>, Response<T>) -> Unit)? = null
        private set

    internal var failureHandler: ((call: Call<T>, t: Throwable) -> Unit)? = null
        private set

    fun setOnFailure( onFailure: (call: Call<T>, t: Throwable) -> Unit) {
        this.failureHandler = onFailure
    }

    fun setOnResponse( response: (call: Call<T>, Response<T>) -> Unit) {
        this.responseHandler = response
    }

    /** setOnFailure under the name the request blocks use. */
    fun onFailure(onFailure: (call: Call<T>, t: Throwable) -> Unit) = setOnFailure(onFailure)

    /** setOnResponse under the name the request blocks use. */
    fun onResponse(response: (call: Call<T>, Response<T>) -> Unit) = setOnResponse(response)
}
