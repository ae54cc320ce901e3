/*
 * Handles a successful gift frame call by passing on only the response's item_list, with the code
 * and message left null. invoke merely delegates to onSuccess.
 */
package app.gift.request

import com.cydanix.core.common.data.gift.Gift
import com.daltavia.business.gift.view.panel.bean.GiftFrameResponse
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class GiftFrameSuccessCallback(
    private val onResult: (Boolean, String?, String?, List<Gift>?) -> Unit
) : (Call<ResponseBaseBean<GiftFrameResponse>>, GiftFrameResponse?) -> Unit {

    override fun invoke(call: Call<ResponseBaseBean<GiftFrameResponse>>, result: GiftFrameResponse?) {
        this.onSuccess(call, result)
    }

    fun onSuccess(call: Call<ResponseBaseBean<GiftFrameResponse>>, result: GiftFrameResponse?) {
        // A null response becomes a null gift list, so the caller sees success with a null list,
        // which differs from an empty one.
        onResult(true, null, null, result?.item_list)
    }
}
