/*
 * Reports a consume-gold API error to the caller as a failed result with no response, then logs
 * the error code and message under the repository tag. A null apiResult logs both values as
 * "null".
 */
package app.gift.request

import com.daltavia.business.gift.view.panel.bean.ConsumeGoldResponse
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import app.logging.LogManager as AppLogger
import retrofit2.Call

class ConsumeGoldApiErrorCallback(
    private val onResult: (Boolean, ConsumeGoldResponse?) -> Unit
) : (Call<ResponseBaseBean<ConsumeGoldResponse>>, ApiResult?) -> Unit {

    override fun invoke(call: Call<ResponseBaseBean<ConsumeGoldResponse>>, apiResult: ApiResult?) {
        onResult(false, null)
        AppLogger.getLogger().e(GiftRepository.TAG, "getConsumeGold:: code=${apiResult?.code}, error=${apiResult?.error}")
    }
}
