/*
 * Puts the three ban-mic outcome handlers into a ResponseCallbacks, so success, API-error and
 * failure handling all share one optional callback and repository.
 */
package app.invite

import app.common.request.ResponseCallbacks

class BanMicRequest(
    private val callback: ((Boolean, Any?) -> Unit)?,
    private val repository: DranoLorRepository
) : Function1<ResponseCallbacks<Any>, Unit> {
    override fun invoke(request: ResponseCallbacks<Any>) {
        request.onSuccess = BanMicSuccess(callback)
        request.onError = BanMicApiError(repository, callback)
        request.onFailure = BanMicThrowable(repository, callback)
    }
}
