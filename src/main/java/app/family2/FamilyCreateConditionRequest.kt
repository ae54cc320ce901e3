package app.family2

import app.common.request.ResponseCallbacks
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyCreateCondition

/**
 * 创建家族条件
 */
class FamilyCreateConditionRequest(
    private val callback: (isSuccess: Boolean, msg: Any?) -> Unit
) : (ResponseCallbacks<FamilyCreateCondition>) -> Unit {

    override fun invoke(request: ResponseCallbacks<FamilyCreateCondition>) {
        // Only success is wired, so callback never receives false; on failure it is not called.
        request.setOnSuccess { call, familyCreateCondition ->
            callback(true, familyCreateCondition)
        }
    }
}
