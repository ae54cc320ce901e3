package member.wallet.request

import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call as ApiCall

class BooleanSuccess(val callback: Function1<Boolean, Unit>) :
    Function2<ApiCall<ResponseBaseBean<Any>>, Any?, Unit> {
    override fun invoke(call: ApiCall<ResponseBaseBean<Any>>, data: Any?) {
        // Reports true whenever success fires, even if data is null.
        callback.invoke(true)
    }
}
