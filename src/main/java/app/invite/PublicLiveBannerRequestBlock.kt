/*
 * Sets a banner request's handlers so an optional callback receives true with the banner data on
 * success.
 */
package app.invite

import app.common.request.ResponseCallbacks
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveBannerActivityData

/** Reports the banner data on success; errors and failures report false without data. */
class PublicLiveBannerRequestBlock(
    private val callback: ((Boolean, Any?) -> Unit)?
) : (ResponseCallbacks<PublicLiveBannerActivityData>) -> Unit {

    override fun invoke(requestCallbacks: ResponseCallbacks<PublicLiveBannerActivityData>) {
        requestCallbacks.onSuccess = { call, result ->
            callback?.invoke(true, result)
        }

        // Unlike the other blocks here, this one drops error results and does not send failures to
        // the repository, so the caller only sees false with null in both cases.
        requestCallbacks.onError = { call, result ->
            callback?.invoke(false, null)
        }

        requestCallbacks.onFailure = { call, t ->
            callback?.invoke(false, null)
        }
    }
}
