/*
 * Adapts a call-plus-API-result handler into the boolean callback, always reporting false and
 * ignoring both arguments, including a null result.
 */
package member.wallet.request

import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class FourApiResultCallback(private val callback: (Boolean) -> Unit) : Function2<Call<ResponseBaseBean<Any?>>, ApiResult?, Unit> {
    override fun invoke(p1: Call<ResponseBaseBean<Any?>>, p2: ApiResult?) {
        callback.invoke(false)
    }
}
