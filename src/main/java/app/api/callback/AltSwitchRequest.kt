/*
 * Hooks one result callback into a request's three outcome setters.
 */
package app.api.callback

import app.common.request.ResponseCallbacks

class AltSwitchRequest(private val onResult: (Boolean) -> Unit) :
    Function1<ResponseCallbacks<Any?>, Unit> {

    override fun invoke(request: ResponseCallbacks<Any?>) {
        // Success reports true. Failure and API error both report false, so the callback can't
        // tell those two apart.
        request.apply {
            setOnSuccess(AltSwitchSuccess(onResult))
            setOnFailure(AltSwitchFailure(onResult))
            setOnError(AltSwitchApiError(onResult))
        }
    }
}
