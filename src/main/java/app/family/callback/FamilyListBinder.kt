package app.family.callback

import app.common.request.ResponseCallbacks as RequestBuilder
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyListWrapper

class FamilyListBinder(
    private val onResult: (Boolean, Any?) -> Unit
) : (RequestBuilder<FamilyListWrapper>) -> Unit {
    /**
     * No onFailure handler is set, so onResult only ever receives true, with the wrapper.
     */
    override fun invoke(builder: RequestBuilder<FamilyListWrapper>) {
        builder.onSuccess { _, wrapper ->
            onResult(true, wrapper)
        }
        // API errors are ignored; the callback is not notified.
        builder.onError { _, _ -> }
    }
}
