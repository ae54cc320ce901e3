package app.family.callback

import app.common.request.ResponseCallbacks as RequestBuilder
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyCreateCondition

class FamilyCreateConditionBinder(
    private val onResult: (Boolean, Any?) -> Unit
) : (RequestBuilder<FamilyCreateCondition>) -> Unit {
    /**
     * Only success is registered, so onResult is never called with false from this binder.
     */
    override fun invoke(builder: RequestBuilder<FamilyCreateCondition>) {
        builder.onSuccess { _, condition ->
            onResult(true, condition)
        }
    }
}
