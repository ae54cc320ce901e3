/*
 * Reports a successful gift-send call to onResult, passing the returned GiftSend as data;
 * GiftSendRequestAlt registers it for successes.
 */
package app.gift.request

import com.cydanix.core.common.data.gift.GiftSend
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
class GiftSendSuccessCallback(
    private val onResult: (success: Boolean, errorCode: String?, errorMsg: String?, data: GiftSend?) -> Unit
) : Function2<Call<ResponseBaseBean<GiftSend>>, GiftSend?, Unit> {

    override fun invoke(p1: Call<ResponseBaseBean<GiftSend>>, p2: GiftSend?) = p2.run {
        // success is true even when p2 is null, so a caller may get success with null data.
        onResult(true, null, null, this)
    }
}
