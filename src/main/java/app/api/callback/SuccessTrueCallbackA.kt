package app.api.callback

import app.common.network.ApiCall
import com.daltavia.core.common.api.ResponseBaseBean

class SuccessTrueCallbackA(
    private val callback: (Boolean?) -> Unit
) : (ApiCall<ResponseBaseBean<Any?>>, Any?) -> Unit {

    override fun invoke(call: ApiCall<ResponseBaseBean<Any?>>, data: Any?) {
        // Reports true whatever the response holds; data is ignored.
        callback(true)
    }
}
