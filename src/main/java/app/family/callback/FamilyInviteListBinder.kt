/*
 * Routes an invite list response into one (ok, data) callback by registering handlers on the
 * builder it is invoked with.
 */
package app.family.callback

import app.common.request.ResponseCallbacks
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyInviteListBean

class FamilyInviteListBinder(
    private val onResult: (Boolean, Any?) -> Unit
) : (ResponseCallbacks<FamilyInviteListBean>) -> Unit {
    override fun invoke(builder: ResponseCallbacks<FamilyInviteListBean>) {
        builder.onSuccess { _, bean ->
            onResult(true, bean)
        }
        builder.onFailure { _, _ ->
            onResult(false, null)
        }
        // As with failure, the error payload is discarded.
        builder.onError { _, _ ->
            onResult(false, null)
        }
    }
}
