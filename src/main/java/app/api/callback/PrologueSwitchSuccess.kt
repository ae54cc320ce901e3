package app.api.callback

import app.network.ApiCall
import com.daltavia.core.common.api.ResponseBaseBean

class PrologueSwitchSuccess(
    private val onResult: (Boolean) -> Unit
) : Function2<ApiCall<ResponseBaseBean<Any?>>, Any?, Unit> {

    override fun invoke(call: ApiCall<ResponseBaseBean<Any?>>, data: Any?) {
        // Any success counts as true, and the returned data is ignored.
        onResult(true)
    }
}
