/*
 * Forwards the data of any ResponseBaseBean<Any?> request to the callback as (true, data), and
 * forwards null data unchanged.
 */
package app.family2

import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class GenericSuccessHandler(
    val callback: Function2<in Boolean, Any?, Unit>,
) : Function2<Call<ResponseBaseBean<Any?>>, Any?, Unit> {

    override fun invoke(call: Call<ResponseBaseBean<Any?>>, data: Any?) {
        callback(true, data)
    }
}
