package app.network.call

import app.network.api.ApiCall
import app.network.api.Response2

class CallResultHandler<T> {
    /**
     * Only this class sets the handlers; a handler left null means that outcome is ignored.
     */
    internal var responseHandler: ((call: ApiCall<T>, Response2<T>) -> Unit)? = null
        private set

    internal var failureHandler: ((call: ApiCall<T>, t: Throwable) -> Unit)? = null
        private set

    fun setOnFailure( onFailure: (call: ApiCall<T>, t: Throwable) -> Unit) {
        this.failureHandler = onFailure
    }

    fun setOnResponse( response: (call: ApiCall<T>, Response2<T>) -> Unit) {
        this.responseHandler = response
    }
}
