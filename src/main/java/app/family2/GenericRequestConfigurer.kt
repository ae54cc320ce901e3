/*
 * Routes a request's three outcome hooks into one callback: success passes true and the data,
 * while failure and error both pass false and null.
 */
package app.family2

import app.common.request.ResponseCallbacks

class GenericRequestConfigurer(private val callback: (Boolean, Any?) -> Unit) : (ResponseCallbacks<Any>) -> Unit {
    override fun invoke(request: ResponseCallbacks<Any>) {
        request.setOnSuccess { call, data -> callback(true, data) }
        request.setOnFailure { call, e -> callback(false, null) }
        request.setOnError { call, t -> callback(false, null) }
    }
}
