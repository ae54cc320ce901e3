/*
 * Maps a gift frame API error to onResult(false, code, msg, null). The code is stringified after
 * the safe call, so a null apiResult gives the text "null" rather than a null code.
 */
package app.gift.request

import com.cydanix.core.common.data.gift.Gift
import com.daltavia.business.gift.view.panel.bean.GiftFrameResponse
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class GiftFrameApiErrorCallback(
    private val onResult: (Boolean, String?, String?, List<Gift>?) -> Unit
) : (Call<ResponseBaseBean<GiftFrameResponse>>, ApiResult?) -> Unit {

    override fun invoke(call: Call<ResponseBaseBean<GiftFrameResponse>>, apiResult: ApiResult?) {
        onResult(false, apiResult?.code.toString(), apiResult?.msg, null)
    }
}
