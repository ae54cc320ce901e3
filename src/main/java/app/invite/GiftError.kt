/*
 * Handles a gift call that failed with a Throwable by passing the repository, the callback and the
 * error to the repository's shared failure handling.
 */
package app.invite

import com.cydanix.core.common.data.gift.Gift
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
class GiftError(
    val repository: DranoLorRepository,
    val callback: ((Boolean, Any?) -> Unit)?
) : (Call<ResponseBaseBean<Gift>>, Throwable?) -> Unit {
    override fun invoke(call: Call<ResponseBaseBean<Gift>>, error: Throwable?) {
        DranoLorRepository.handleFailureFromStatic(repository, callback, error)
    }
}
