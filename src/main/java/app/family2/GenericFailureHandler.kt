/*
 * Reports a failure of any request typed ResponseBaseBean<Any?> to the callback as (false, null),
 * ignoring the call and the Throwable.
 */
package app.family2

import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class GenericFailureHandler(
    val callback: Function2<in Boolean, Any?, Unit>,
) : Function2<Call<ResponseBaseBean<Any?>>, Throwable?, Unit> {

    override fun invoke(call: Call<ResponseBaseBean<Any?>>, e: Throwable?) {
        callback(false, null)
    }
}
