/*
 * Connects one three-argument callback to the success, failure and API-error hooks of a withdraw
 * preview response. Success gives true and the preview, a thrown failure gives false and two
 * nulls, and an API error gives false and its ApiResult.
 */
package member.wallet.request

import app.common.request.ResponseCallbacks
import com.cydanix.feature.member.member_wallet.bean.WithDrawPreviewBean
import com.daltavia.core.common.api.ApiResult

// Registers the success, failure and error callbacks of a withdraw preview request.
class WithdrawPreviewRequestHandler(private val callback: (Boolean, WithDrawPreviewBean?, ApiResult?) -> Unit): (ResponseCallbacks<WithDrawPreviewBean>) -> Unit{
    /**
     * All three wrappers share the same callback instance, so one function has to handle all three
     * argument shapes.
     */
    override fun invoke(p1: ResponseCallbacks<WithDrawPreviewBean>) {
        p1.onSuccess(
            WithdrawPreviewSuccessCallback(
                callback
            )
        )
        p1.onFailure(
            WithdrawPreviewFailureCallback(
                callback
            )
        )
        p1.onError(
            WithdrawPreviewApiErrorCallback(
                callback
            )
        )
    }

}
