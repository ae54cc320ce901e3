/*
 * Reports a failed gift-send call to onResult as a failure carrying the throwable's message;
 * GiftSendRequestAlt registers it for failures.
 */
package app.gift.request

import com.cydanix.core.common.data.gift.GiftSend
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
class GiftSendThrowableCallback(
    private val onResult: (success: Boolean, errorCode: String?, errorMsg: String?, data: GiftSend?) -> Unit
) : Function2<Call<ResponseBaseBean<GiftSend>>, Throwable?, Unit> {

    override fun invoke(p1: Call<ResponseBaseBean<GiftSend>>, p2: Throwable?) = p2.run {
        // errorCode is always null here, and errorMsg is null when p2 or its message is null.
        onResult(false, null, this?.message, null)
    }
}
