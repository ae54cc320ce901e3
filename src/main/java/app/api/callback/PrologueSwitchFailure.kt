package app.api.callback

import app.network.ApiCall
import com.daltavia.core.common.api.ResponseBaseBean

class PrologueSwitchFailure(
    private val onResult: (Boolean) -> Unit
) : Function2<ApiCall<ResponseBaseBean<Any?>>, Throwable?, Unit> {

    override fun invoke(call: ApiCall<ResponseBaseBean<Any?>>, err: Throwable?) {
        // A transport failure reports false, and the throwable is not passed on.
        onResult(false)
    }
}
