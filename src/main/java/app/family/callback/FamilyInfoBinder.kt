/*
 * When applied to a response builder, registers handlers that report a family info result to one
 * callback as (true, bean) on success.
 */
package app.family.callback

import app.common.request.ResponseCallbacks
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyInfoBean

class FamilyInfoBinder(
    private val onResult: (Boolean, Any?) -> Unit
) : (ResponseCallbacks<FamilyInfoBean>) -> Unit {
    override fun invoke(builder: ResponseCallbacks<FamilyInfoBean>) {
        builder.onSuccess { _, bean ->
            onResult(true, bean)
        }
        // Failure and error both give (false, null).
        builder.onFailure { _, _ ->
            onResult(false, null)
        }
        builder.onError { _, _ ->
            onResult(false, null)
        }
    }
}
