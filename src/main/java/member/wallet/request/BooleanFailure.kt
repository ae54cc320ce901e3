package member.wallet.request

import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call as ApiCall

class BooleanFailure(val callback: Function1<Boolean, Unit>) :
    Function2<ApiCall<ResponseBaseBean<Any>>, Throwable?, Unit> {
    override fun invoke(call: ApiCall<ResponseBaseBean<Any>>, e: Throwable?) {
        // Reports false for any throwable; the exception itself is dropped.
        callback.invoke(false)
    }
}
