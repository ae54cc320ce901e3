/*
 * Reports a gift frame transport failure as onResult(false, null, message, null). Unlike the API
 * error path, the code slot stays null, and only the throwable's message is passed.
 */
package app.gift.request

import com.cydanix.core.common.data.gift.Gift
import com.daltavia.business.gift.view.panel.bean.GiftFrameResponse
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class GiftFrameThrowableCallback(
    private val onResult: (Boolean, String?, String?, List<Gift>?) -> Unit
) : (Call<ResponseBaseBean<GiftFrameResponse>>, Throwable?) -> Unit {

    override fun invoke(call: Call<ResponseBaseBean<GiftFrameResponse>>, throwable: Throwable?) {
        onResult(false, null, throwable?.message, null)
    }
}
