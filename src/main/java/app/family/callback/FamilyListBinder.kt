package app.family.callback

import app.common.request.ResponseCallbacks
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyListWrapper

class FamilyListBinder(
    private val onResult: (Boolean, Any?) -> Unit
) : (ResponseCallbacks<FamilyListWrapper>) -> Unit {
    /**
     * onResult receives true with the wrapper, false with the API error, or false with null on a
     * network failure.
     */
    override fun invoke(builder: ResponseCallbacks<FamilyListWrapper>) {
        builder.onSuccess { _, wrapper ->
            onResult(true, wrapper)
        }
        // API errors are passed to the callback.
        builder.onError { _, error ->
            onResult(false, error)
        }
        builder.onFailure { _, _ ->
            onResult(false, null)
        }
    }
}
