/*
 * Sets up a ResponseCallbacks request for a nullable WarningTipsBean so that its success, failure
 * and error handlers are each built around the same nullable callback.
 */
package app.api.callback

import app.common.request.ResponseCallbacks
import com.cydanix.core.common.data.live.WarningTipsBean

class WarningTipsRequest(
    private val callback: (WarningTipsBean?) -> Unit
) : (ResponseCallbacks<WarningTipsBean?>) -> Unit {

    override fun invoke(request: ResponseCallbacks<WarningTipsBean?>) {
        request.onSuccess = WarningTipsSuccess(callback)
        request.onFailure = WarningTipsFailure(callback)
        request.onError = WarningTipsApiError(callback)
    }
}
