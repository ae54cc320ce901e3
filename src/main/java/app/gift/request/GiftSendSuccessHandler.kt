/*
 * Reports a successful gift-send call to onResult, passing the returned GiftSend as data;
 * GiftSendRequest registers it for successes.
 */
package app.gift.request

import com.cydanix.core.common.data.gift.GiftSend
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
class GiftSendSuccessHandler(
    private val onResult: (success: Boolean, errorCode: String?, errorMsg: String?, data: GiftSend?) -> Unit
) : (Call<ResponseBaseBean<GiftSend>>, GiftSend?) -> Unit {

    override fun invoke(p1: Call<ResponseBaseBean<GiftSend>>, p2: GiftSend?) = p2.run {
        // success is true even when p2 is null, so the data argument may be null.
        onResult(true, null, null, this)
    }
}
