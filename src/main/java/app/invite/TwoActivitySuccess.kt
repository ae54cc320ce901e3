/*
 * Hands a successful TwoActivityDada result to the callback as true with that value, which may be
 * null. When the callback is null, the result is dropped.
 */
package app.invite

import com.cydanix.dranolor.dranolor_api.bean.TwoActivityDada
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
class TwoActivitySuccess(val callback: Function2<Boolean, Any?, Unit>?) : Function2<Call<ResponseBaseBean<TwoActivityDada>>, TwoActivityDada?, Unit> {
    override fun invoke(call: Call<ResponseBaseBean<TwoActivityDada>>, dada: TwoActivityDada?) {
        if (callback != null) {
            callback.invoke(true, dada)
        }
    }
}
