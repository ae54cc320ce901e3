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
        // A transport failure or an API error reaches callback as false with no payload.
        request.setOnSuccess { call, familyCreateCondition ->
            callback(true, familyCreateCondition)
        }
        request.setOnFailure { call, throwable ->
            callback(false, null)
        }
        request.setOnError { call, apiResult ->
            callback(false, null)
        }
    }
}
