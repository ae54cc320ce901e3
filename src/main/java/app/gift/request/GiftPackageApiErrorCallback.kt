/*
 * Maps a gift package API error to onResult(false, code, msg, null). The code is converted to text
 * after a safe call, so a missing apiResult yields "null" as the code string.
 */
package app.gift.request

import com.daltavia.business.gift.view.panel.bean.GiftPackageResponse
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class GiftPackageApiErrorCallback(
    private val onResult: (Boolean, String?, String?, GiftPackageResponse?) -> Unit
) : (Call<ResponseBaseBean<GiftPackageResponse>>, ApiResult?) -> Unit {

    override fun invoke(call: Call<ResponseBaseBean<GiftPackageResponse>>, apiResult: ApiResult?) {
        onResult(false, apiResult?.code.toString(), apiResult?.msg, null)
    }
}
