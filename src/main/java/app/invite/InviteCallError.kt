package app.invite

import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
class InviteCallError(
    val repository: DranoLorRepository,
    val callback: ((Boolean, Any?) -> Unit)?
) : (Call<ResponseBaseBean<Any>>, Throwable?) -> Unit {
    override fun invoke(call: Call<ResponseBaseBean<Any>>, error: Throwable?) {
        // The shared handling reports false with a null payload, not the Throwable.
        DranoLorRepository.handleFailureFromStatic(repository, callback, error)
    }
}
