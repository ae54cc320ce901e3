/*
 * Reports a gift-send API error to onResult as a failure that carries the code and message but no
 * data; GiftSendRequestCopy registers it for errors.
 */
package app.gift.request

import com.cydanix.core.common.data.gift.GiftSend
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
class GiftSendApiErrorCallbackCopy(private val onResult: (success: Boolean, errorCode: String?, errorMsg: String?, data: GiftSend?) -> Unit) : Function2<Call<ResponseBaseBean<GiftSend>>, ApiResult?, Unit> {

    override fun invoke(p1: Call<ResponseBaseBean<GiftSend>>, p2: ApiResult?) = p2.run {
        // A null ApiResult gives errorCode the text "null", because toString runs on the null
        // code, while errorMsg is null.
        onResult.invoke(false, this?.code.toString(), this?.msg, null)
    }
}
