/*
 * Registers success, error and throwable handlers on one jump-mic request, all sharing the caller
 * callback and mic number.
 */
package app.invite

import app.common.request.ResponseCallbacks

/**
 * 跳麦请求的代码块
 */
internal class JumpMicRequestBlock(
    private val callback: ((Boolean, Any?) -> Unit)?,
    private val micNum: Int,
    private val repository: DranoLorRepository,
) : (ResponseCallbacks<String>) -> Unit {
    override fun invoke(request: ResponseCallbacks<String>) {
        request.onSuccess(JumpMicSuccessCallback(callback, micNum))
        // The error and throwable handlers also take the repository, for logging and shared
        // failure handling.
        request.onError(JumpMicFailureCallback(repository, callback, micNum))
        request.onFailure(JumpMicThrowableCallback(repository, callback, micNum))
    }
}
