package app.api.callback

import app.common.network.ApiCall
import com.daltavia.core.common.api.ResponseBaseBean

class SuccessTrueCallbackB(
    private val callback: (Boolean?) -> Unit
) : (ApiCall<ResponseBaseBean<Any?>>, Any?) -> Unit {

    override fun invoke(call: ApiCall<ResponseBaseBean<Any?>>, data: Any?) {
        // Success always reports true; the response data is not inspected.
        callback(true)
    }
}
