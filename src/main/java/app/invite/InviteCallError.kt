package app.invite

import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call as ApiCall
class InviteCallError(
    val repository: DranoLorRepository,
    val callback: ((Boolean, Any?) -> Unit)?
) : (ApiCall<ResponseBaseBean<Any>>, Throwable?) -> Unit {
    override fun invoke(call: ApiCall<ResponseBaseBean<Any>>, error: Throwable?) {
        DranoLorRepository.handleFailureFromStatic(repository, callback, error)
        // Follows the shared handling; the payload here is always null, not the Throwable.
        callback?.invoke(false, null)
    }
}
