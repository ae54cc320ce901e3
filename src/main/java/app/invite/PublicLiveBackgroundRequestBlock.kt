/*
 * Sets a background request's handlers to report to an optional (Boolean, Any?) callback: success
 * reports true with the result, and an error reports false with the error result. A thrown failure
 * is passed, along with the callback, to the repository's shared handler.
 */
package app.invite

import app.common.request.ResponseCallbacks
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveBackgroundResult

/** Routes the background request outcome to [callback]; failures go through the repository. */
class PublicLiveBackgroundRequestBlock(
    private val callback: ((Boolean, Any?) -> Unit)?,
    private val repository: DranoLorRepository
) : (ResponseCallbacks<PublicLiveBackgroundResult>) -> Unit {

    override fun invoke(requestCallbacks: ResponseCallbacks<PublicLiveBackgroundResult>) {
        requestCallbacks.onSuccess = { call, result ->
            callback?.invoke(true, result)
        }

        requestCallbacks.onError = { call, result ->
            callback?.invoke(false, result)
        }

        requestCallbacks.onFailure = { call, t ->
            DranoLorRepository.handleFailureFromStatic(repository, callback, t)
        }
    }
}
