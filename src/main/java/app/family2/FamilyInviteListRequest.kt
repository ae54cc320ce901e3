/*
 * Registers hooks on an invite list request so a single callback receives true with the invite
 * list bean when it succeeds.
 */
package app.family2

import app.common.request.ResponseCallbacks
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyInviteListBean

/**
 * 邀请列表
 */
class FamilyInviteListRequest(
    private val callback: (isSuccess: Boolean, msg: Any?) -> Unit
) : (ResponseCallbacks<FamilyInviteListBean>) -> Unit {

    override fun invoke(request: ResponseCallbacks<FamilyInviteListBean>) {
        request.apply {
            setOnSuccess { call, familyInviteListBean ->
                callback(true, familyInviteListBean)
            }
            // Transport failures and API errors look alike to the callback: false, null, no cause.
            setOnFailure { call, t ->
                callback(false, null)
            }
            setOnError { call, apiResult ->
                callback(false, null)
            }
        }
    }
}
