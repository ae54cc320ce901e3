package app.family.callback

import app.common.request.ResponseCallbacks as RequestBuilder
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyInfoBean

/**
 * Success passes the FamilyInfoBean through; either failure kind yields (false, null), never a
 * partial bean.
 */
class FamilyInfoBinder(
    private val onResult: (Boolean, Any?) -> Unit
) : (RequestBuilder<FamilyInfoBean>) -> Unit {
    override fun invoke(builder: RequestBuilder<FamilyInfoBean>) {
        builder.onSuccess { _, bean ->
            onResult(true, bean)
        }
        builder.onFailure { _, _ ->
            onResult(false, null)
        }
        builder.onError { _, _ ->
            onResult(false, null)
        }
    }
}
