/*
 * Reports a successful call as true to a Boolean callback and ignores the response payload, even
 * when it is null.
 */
package member.wallet.request

import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class BooleanSuccess(val callback: Function1<Boolean, Unit>) :
    Function2<Call<ResponseBaseBean<Any>>, Any?, Unit> {
    override fun invoke(call: Call<ResponseBaseBean<Any>>, data: Any?) {
        callback.invoke(true)
    }
}
