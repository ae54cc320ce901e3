/*
 * Sets a request's success, error and failure handlers so the outcome reaches an optional
 * (Boolean, Any?) callback, with success handed to MuteMicSuccessOnlyCallback.
 */
package app.invite

import app.common.request.ResponseCallbacks
import app.log6.LogFacade

/** Routes the kick-out-room request outcome to [callback], logging error results. */
class KickOutRoomRequestBlock(
    private val callback: ((Boolean, Any?) -> Unit)?,
    private val repository: DranoLorRepository
) : (ResponseCallbacks<String>) -> Unit {

    override fun invoke(requestCallbacks: ResponseCallbacks<String>) {
        requestCallbacks.onSuccess = MuteMicSuccessOnlyCallback(callback)

        // An error result is logged under the repository's tag, then reported as false with that
        // result; the log line is written even when the callback is null.
        requestCallbacks.onError = { call, result ->
            val tag = DranoLorRepository.getTag(repository)
            LogFacade.info(tag, "kickOutRoom ::\nresult = $result")
            callback?.invoke(false, result)
        }

        requestCallbacks.onFailure = { call, t ->
            DranoLorRepository.handleFailureFromStatic(repository, callback, t)
        }
    }
}
