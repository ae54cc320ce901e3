/*
 * Sets up a ResponseCallbacks so a request's outcome reaches one Boolean callback: true on
 * success, false on failure or API error.
 */
package member.wallet.request

import app.common.request.ResponseCallbacks

class BooleanRequest(
    val callback: Function1<Boolean, Unit>,
) : Function1<ResponseCallbacks<Any>, Unit> {
    /**
     * Each setter gets its own wrapper, but all three wrap the same callback instance.
     */
    override fun invoke(request: ResponseCallbacks<Any>) {
        request.setOnSuccess(
            BooleanSuccess(
                callback = callback
            )
        )
        request.setOnFailure(
            BooleanFailure(
                callback = callback
            )
        )
        request.setOnError(
            BooleanApiError(
                callback = callback
            )
        )
    }
}
