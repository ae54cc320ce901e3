/*
 * Adapts a success handler into the boolean callback: any call and payload, even null, yield true.
 */
package member.wallet.request

import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class FourSuccessCallback(private val callback: (Boolean) -> Unit) : Function2<Call<ResponseBaseBean<Any?>>, Any?, Unit> {
    override fun invoke(p1: Call<ResponseBaseBean<Any?>>, p2: Any?) {
        callback.invoke(true)
    }
}
