package app.family.callback

import app.common.request.ResponseCallbacks
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyCreateCondition

class FamilyCreateConditionBinder(
    private val onResult: (Boolean, Any?) -> Unit
) : (ResponseCallbacks<FamilyCreateCondition>) -> Unit {
    /**
     * Only success is registered, so onResult is never called with false from this binder.
     */
    override fun invoke(builder: ResponseCallbacks<FamilyCreateCondition>) {
        builder.onSuccess { _, condition ->
            onResult(true, condition)
        }
    }
}
