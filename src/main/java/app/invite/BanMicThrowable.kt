/*
 * Handles a transport failure on the ban-mic call by passing the callback and throwable to the
 * repository's shared failure handler, with no logging here.
 */
package app.invite

import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
class BanMicThrowable(
    private val repository: DranoLorRepository,
    private val callback: ((Boolean, Any?) -> Unit)?
) : Function2<Call<ResponseBaseBean<Any>>, Throwable?, Unit> {
    override fun invoke(call: Call<ResponseBaseBean<Any>>, e: Throwable?) {
        repository.handleFailureFromStatic(callback, e)
    }
}
