package app.api.callback

import app.network.ApiCall
import com.daltavia.core.common.api.ResponseBaseBean

class AltSwitchFailure(private val onResult: (Boolean) -> Unit) :
    Function2<ApiCall<ResponseBaseBean<Any?>>, Throwable?, Unit> {

    override fun invoke(call: ApiCall<ResponseBaseBean<Any?>>, err: Throwable?) {
        // Failure reports false, and the throwable is dropped rather than passed on.
        onResult(false)
    }
}
