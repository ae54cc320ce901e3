/*
 * Sets up a ResponseCallbacks request so that one Boolean callback gets the outcome: success
 * reports true, and both Throwable failure and API error report false.
 */
package app.api.callback

import app.common.request.ResponseCallbacks

class BooleanRequestB(
    private val callback: (Boolean) -> Unit
) : (ResponseCallbacks<Any?>) -> Unit {

    override fun invoke(request: ResponseCallbacks<Any?>) {
        request.onSuccess = SuccessTrueCallbackB(callback)
        request.onFailure = ErrorFalseCallbackB(callback)
        request.onError = ApiErrorFalseCallbackB(callback)
    }
}
