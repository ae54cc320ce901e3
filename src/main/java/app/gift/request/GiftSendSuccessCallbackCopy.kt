/*
 * Reports a successful gift-send call to onResult, passing the returned GiftSend as data;
 * GiftSendRequestCopy registers it for successes.
 */
package app.gift.request

import com.cydanix.core.common.data.gift.GiftSend
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
class GiftSendSuccessCallbackCopy(private val onResult: (success: Boolean, errorCode: String?, errorMsg: String?, data: GiftSend?) -> Unit) : Function2<Call<ResponseBaseBean<GiftSend>>, GiftSend?, Unit> {

    override fun invoke(p1: Call<ResponseBaseBean<GiftSend>>, p2: GiftSend?) = p2.run {
        // A null GiftSend is still reported as a success with null data, while errorCode and
        // errorMsg stay null.
        onResult.invoke(true, null, null, this)
    }
}
