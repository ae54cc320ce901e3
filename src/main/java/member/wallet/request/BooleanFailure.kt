/*
 * Reports a transport failure, given as the call and an optional Throwable, as false to a Boolean
 * callback, dropping the throwable.
 */
package member.wallet.request

import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class BooleanFailure(val callback: Function1<Boolean, Unit>) :
    Function2<Call<ResponseBaseBean<Any>>, Throwable?, Unit> {
    override fun invoke(call: Call<ResponseBaseBean<Any>>, e: Throwable?) {
        callback.invoke(false)
    }
}
