/*
 * Reports a gift-send API error to onResult as a failure that carries the code and message but no
 * data; GiftSendRequest registers it for errors.
 */
package app.gift.request

import com.cydanix.core.common.data.gift.GiftSend
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
class GiftSendApiErrorHandler(
    private val onResult: (success: Boolean, errorCode: String?, errorMsg: String?, data: GiftSend?) -> Unit
) : (Call<ResponseBaseBean<GiftSend>>, ApiResult?) -> Unit {

    override fun invoke(p1: Call<ResponseBaseBean<GiftSend>>, p2: ApiResult?) = p2.run {
        // If p2 is null, errorCode is the string "null" rather than null, and errorMsg is null.
        onResult(false, this?.code.toString(), this?.msg, null)
    }
}
