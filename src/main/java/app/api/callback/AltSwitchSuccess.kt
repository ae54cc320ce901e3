package app.api.callback

import app.network.ApiCall
import com.daltavia.core.common.api.ResponseBaseBean

class AltSwitchSuccess(private val onResult: (Boolean) -> Unit) :
    Function2<ApiCall<ResponseBaseBean<Any?>>, Any?, Unit> {

    override fun invoke(call: ApiCall<ResponseBaseBean<Any?>>, data: Any?) {
        // Success always reports true, whatever the data holds, including null.
        onResult(true)
    }
}
