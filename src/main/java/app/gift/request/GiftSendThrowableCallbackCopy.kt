/*
 * Reports a failed gift-send call to onResult as a failure carrying the throwable's message;
 * GiftSendRequestCopy registers it for failures.
 */
package app.gift.request

import com.cydanix.core.common.data.gift.GiftSend
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
class GiftSendThrowableCallbackCopy(private val onResult: (success: Boolean, errorCode: String?, errorMsg: String?, data: GiftSend?) -> Unit) : Function2<Call<ResponseBaseBean<GiftSend>>, Throwable?, Unit> {

    override fun invoke(p1: Call<ResponseBaseBean<GiftSend>>, p2: Throwable?) = p2.run {
        // No error code exists for a throwable, so errorCode is null; a null p2 also leaves
        // errorMsg null.
        onResult.invoke(false, null, this?.message, null)
    }
}
