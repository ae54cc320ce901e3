/*
 * Installs success, throwable and API error callbacks for gift package requests. Each forwards to
 * the same onResult, so the caller receives the success flag, error code, error message and
 * package response from one lambda.
 */
package app.gift.request

import com.daltavia.business.gift.view.panel.bean.GiftPackageResponse
import app.common.request.ResponseCallbacks

class GiftPackageRequestBuilder(
    private val onResult: (Boolean, String?, String?, GiftPackageResponse?) -> Unit
) : (ResponseCallbacks<GiftPackageResponse>) -> Unit {

    override fun invoke(requestCallbacks: ResponseCallbacks<GiftPackageResponse>) {
        requestCallbacks.setOnSuccess(GiftPackageSuccessCallback(onResult))
        requestCallbacks.setOnFailure(GiftPackageThrowableCallback(onResult))
        requestCallbacks.setOnError(GiftPackageApiErrorCallback(onResult))
    }
}
