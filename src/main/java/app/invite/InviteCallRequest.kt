/*
 * Sets up the three outcome handlers for an invite call with an untyped payload; all three share
 * one callback, and only the failure handler takes the repository.
 */
package app.invite

import app.common.request.ResponseCallbacks

class InviteCallRequest(
    val repository: DranoLorRepository,
    val callback: ((Boolean, Any?) -> Unit)?
) : (ResponseCallbacks<Any>) -> Unit {
    override fun invoke(request: ResponseCallbacks<Any>) {
        request.onSuccess = InviteCallSuccess(callback)
        request.onError = InviteCallResult(callback)
        request.onFailure = InviteCallError(repository, callback)
    }
}
