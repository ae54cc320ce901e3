/*
 * Sets up the success, error and failure handlers for a mic-invite request and gives each the same
 * callback, member id and mic index, so every outcome is tracked against the same target.
 */
package app.invite

import app.common.request.ResponseCallbacks

class InviteMicRequest(
    val repository: DranoLorRepository,
    val callback: ((Boolean, Any?) -> Unit)?,
    val memberId: Int,
    val micIndex: Int
) : (ResponseCallbacks<String>) -> Unit {
    override fun invoke(request: ResponseCallbacks<String>) {
        request.onSuccess = InviteMicSuccess(callback, memberId, micIndex)
        request.onError = InviteMicResult(repository, callback, memberId, micIndex)
        request.onFailure = InviteMicError(repository, callback, memberId, micIndex)
    }
}
