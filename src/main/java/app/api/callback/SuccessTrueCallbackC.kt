package app.api.callback

import app.common.network.ApiCall
import com.daltavia.core.common.api.ResponseBaseBean

class SuccessTrueCallbackC(
    private val callback: (Boolean?) -> Unit
) : (ApiCall<ResponseBaseBean<Any?>>, Any?) -> Unit {

    override fun invoke(call: ApiCall<ResponseBaseBean<Any?>>, data: Any?) {
        // Reports true for any success, without looking at data.
        callback(true)
    }
}
