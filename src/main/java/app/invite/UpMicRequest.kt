/*
 * Binds the up-mic success, API-error and failure handlers to a ResponseCallbacks, passing each
 * the same callback, repository, target id and seat position so every outcome is tracked with the
 * same context.
 */
package app.invite

import app.common.request.ResponseCallbacks

class UpMicRequest(
    private val callback: ((Boolean, Any?) -> Unit)?,
    private val repository: DranoLorRepository,
    private val targetId: String?,
    private val position: Int
) : Function1<ResponseCallbacks<Any>, Unit> {
    override fun invoke(request: ResponseCallbacks<Any>) {
        request.onSuccess = UpMicSuccess(callback, repository, targetId, position)
        request.onError = UpMicApiError(repository, callback, targetId, position)
        request.onFailure = UpMicThrowable(repository, callback, targetId, position)
    }
}
