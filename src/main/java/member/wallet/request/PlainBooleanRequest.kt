/*
 * Registers success, failure and error handlers, each built around the same Boolean callback, on a
 * ResponseCallbacks whose payload type is nullable Any.
 */
package member.wallet.request

import app.common.request.ResponseCallbacks

class PlainBooleanRequest(
    val callback: Function1<Boolean, Unit>,
) : Function1<ResponseCallbacks<Any?>, Unit> {
    /**
     * Each of the three setters receives its own wrapper instance.
     */
    override fun invoke(request: ResponseCallbacks<Any?>) {
        request.setOnSuccess(
            FourSuccessCallback(
                callback = callback
            )
        )
        request.setOnFailure(
            FourThrowableCallback(
                callback = callback
            )
        )
        request.setOnError(
            FourApiResultCallback(
                callback = callback
            )
        )
    }
}
