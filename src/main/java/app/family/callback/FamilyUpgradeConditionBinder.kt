/*
 * Reports an upgrade condition request to one callback; applied to a response builder, it
 * registers handlers that pass (true, bean) on success.
 */
package app.family.callback

import app.common.request.ResponseCallbacks
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyUpgradeConditionBean

class FamilyUpgradeConditionBinder(
    private val onResult: (Boolean, Any?) -> Unit
) : (ResponseCallbacks<FamilyUpgradeConditionBean>) -> Unit {
    override fun invoke(builder: ResponseCallbacks<FamilyUpgradeConditionBean>) {
        builder.onSuccess { _, bean ->
            onResult(true, bean)
        }
        // Failure and error both pass null, so callers see only false.
        builder.onFailure { _, _ ->
            onResult(false, null)
        }
        builder.onError { _, _ ->
            onResult(false, null)
        }
    }
}
