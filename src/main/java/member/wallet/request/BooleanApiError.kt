/*
 * Turns an API-level error, given as the call and an optional ApiResult, into false on a Boolean
 * callback, ignoring the result.
 */
package member.wallet.request

import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class BooleanApiError(val callback: Function1<Boolean, Unit>) :
    Function2<Call<ResponseBaseBean<Any>>, ApiResult?, Unit> {
    override fun invoke(call: Call<ResponseBaseBean<Any>>, result: ApiResult?) {
        callback.invoke(false)
    }
}
