/*
 * Reports a gift-send API error to onResult as a failure that carries the code and message but no
 * data; GiftSendRequestAlt registers it for errors.
 */
package app.gift.request

import com.cydanix.core.common.data.gift.GiftSend
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
class GiftSendApiErrorCallback(
    private val onResult: (success: Boolean, errorCode: String?, errorMsg: String?, data: GiftSend?) -> Unit
) : Function2<Call<ResponseBaseBean<GiftSend>>, ApiResult?, Unit> {

    override fun invoke(p1: Call<ResponseBaseBean<GiftSend>>, p2: ApiResult?) = p2.run {
        // With a null ApiResult, errorCode becomes the text "null", not a null value, while
        // errorMsg stays null.
        onResult(false, this?.code.toString(), this?.msg, null)
    }
}
