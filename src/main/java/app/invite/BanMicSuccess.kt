package app.invite

import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call as ApiCall
class BanMicSuccess(
    private val callback: ((Boolean, Any?) -> Unit)?
) : Function2<ApiCall<ResponseBaseBean<Any>>, Any?, Unit> {
    override fun invoke(call: ApiCall<ResponseBaseBean<Any>>, data: Any?) {
        // Passes the response data through unchanged; nothing is reported or tracked.
        callback?.invoke(true, data)
    }
}
