/*
 * Hooks one result callback into a request's success, failure and error setters.
 */
package app.api.callback

import app.common.request.ResponseCallbacks

class PrologueSwitchRequest(
    private val onResult: (Boolean) -> Unit
) : Function1<ResponseCallbacks<Any?>, Unit> {

    override fun invoke(request: ResponseCallbacks<Any?>) {
        // Success passes true. Failure and API error both pass false and share the same callback.
        request.setOnSuccess(PrologueSwitchSuccess(onResult))
        request.setOnFailure(PrologueSwitchFailure(onResult))
        request.setOnError(PrologueSwitchApiError(onResult))
    }
}
