/*
 * Turns a category member list response into one (ok, data) callback by registering success,
 * failure and error handlers on the builder it is invoked with.
 */
package app.family.callback

import app.common.request.ResponseCallbacks
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyCategoryMemberListBean

class FamilyCategoryMemberListBinder(
    private val onResult: (Boolean, Any?) -> Unit
) : (ResponseCallbacks<FamilyCategoryMemberListBean>) -> Unit {
    override fun invoke(builder: ResponseCallbacks<FamilyCategoryMemberListBean>) {
        builder.onSuccess { _, bean ->
            onResult(true, bean)
        }
        // The failure and error payloads are both dropped here.
        builder.onFailure { _, _ ->
            onResult(false, null)
        }
        builder.onError { _, _ ->
            onResult(false, null)
        }
    }
}
