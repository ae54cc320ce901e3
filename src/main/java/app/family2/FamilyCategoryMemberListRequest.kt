/*
 * Bridges a request's response hooks to one callback taking a success flag and payload, passing
 * the member list bean on success.
 */
package app.family2

import app.common.request.ResponseCallbacks
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyCategoryMemberListBean

class FamilyCategoryMemberListRequest(
    private val callback: (isSuccess: Boolean, msg: Any?) -> Unit
) : (ResponseCallbacks<FamilyCategoryMemberListBean>) -> Unit {
    override fun invoke(request: ResponseCallbacks<FamilyCategoryMemberListBean>) {
        request.apply {
            setOnSuccess { call, data ->
                callback(true, data)
            }
            // Both failure hooks drop the throwable or error result and send false with null.
            setOnFailure { call, t ->
                callback(false, null)
            }
            setOnError { call, apiResult ->
                callback(false, null)
            }
        }
    }

}
