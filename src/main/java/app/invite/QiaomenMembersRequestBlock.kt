/*
 * Sets a member-list request's handlers to report to an optional (Boolean, Any?) callback: success
 * reports true with the list, and an error reports false with the error result. A thrown failure
 * is passed, along with the callback, to the repository's shared handler.
 */
package app.invite

import app.common.request.ResponseCallbacks
import com.cydanix.dranolor.dranolor_api.bean.QiaomenMember

/** Routes the member list request outcome to [callback]; failures go through the repository. */
class QiaomenMembersRequestBlock(
    private val callback: ((Boolean, Any?) -> Unit)?,
    private val repository: DranoLorRepository
) : (ResponseCallbacks<List<QiaomenMember>>) -> Unit {

    override fun invoke(requestCallbacks: ResponseCallbacks<List<QiaomenMember>>) {
        // The list is passed on as received, so an empty list still counts as success.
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
