package app.family.callback

import app.common.request.ResponseCallbacks
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyCreateCondition

class FamilyCreateConditionBinder(
    private val onResult: (Boolean, Any?) -> Unit
) : (ResponseCallbacks<FamilyCreateCondition>) -> Unit {
    /**
     * Reports (true, condition) on success; transport failures and API errors both reach onResult
     * as (false, null).
     */
    override fun invoke(builder: ResponseCallbacks<FamilyCreateCondition>) {
        builder.onSuccess { _, condition ->
            onResult(true, condition)
        }
        builder.onFailure { _, _ ->
            onResult(false, null)
        }
        builder.onError { _, _ ->
            onResult(false, null)
        }
    }
}
