/*
 * Sets up a ResponseCallbacks request so that one Boolean callback gets the outcome: success
 * reports true, and both Throwable failure and API error report false.
 */
package app.api.callback

import app.common.request.ResponseCallbacks

class BooleanRequestA(
    private val callback: (Boolean) -> Unit
) : (ResponseCallbacks<Any?>) -> Unit {

    override fun invoke(request: ResponseCallbacks<Any?>) {
        request.onSuccess = SuccessTrueCallbackA(callback)
        request.onFailure = ErrorFalseCallbackA(callback)
        request.onError = ApiErrorFalseCallbackA(callback)
    }
}
