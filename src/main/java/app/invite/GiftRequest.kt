/*
 * Sets up the three outcome handlers for a gift request. The success handler gets the Gift
 * payload, the error handler gets the ApiResult, and the failure handler gets the Throwable.
 */
package app.invite

import com.cydanix.core.common.data.gift.Gift
import app.common.request.ResponseCallbacks

class GiftRequest(
    val repository: DranoLorRepository,
    val callback: ((Boolean, Any?) -> Unit)?
) : (ResponseCallbacks<Gift>) -> Unit {
    override fun invoke(request: ResponseCallbacks<Gift>) {
        request.onSuccess = GiftSuccess(callback)
        request.onError = GiftResult(callback)
        request.onFailure = GiftError(repository, callback)
    }
}
