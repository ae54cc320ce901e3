/*
 * Adapts a throwable handler to the boolean callback: the exception is dropped and false is
 * reported.
 */
package member.wallet.request

import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class FourThrowableCallback(private val callback: (Boolean) -> Unit) : Function2<Call<ResponseBaseBean<Any?>>, Throwable, Unit> {
    override fun invoke(p1: Call<ResponseBaseBean<Any?>>, p2: Throwable) {
        callback.invoke(false)
    }
}
