/*
 * Reports a consume-gold transport failure as onResult(false, null), then logs the throwable's
 * message under the repository tag. The caller is notified before logging, and a null throwable
 * logs "error=null".
 */
package app.gift.request

import com.daltavia.business.gift.view.panel.bean.ConsumeGoldResponse
import com.daltavia.core.common.api.ResponseBaseBean
import app.logging.LogManager as AppLogger
import retrofit2.Call

class ConsumeGoldThrowableCallback(
    private val onResult: (Boolean, ConsumeGoldResponse?) -> Unit
) : (Call<ResponseBaseBean<ConsumeGoldResponse>>, Throwable?) -> Unit {

    override fun invoke(call: Call<ResponseBaseBean<ConsumeGoldResponse>>, throwable: Throwable?) {
        onResult(false, null)
        AppLogger.getLogger().e(GiftRepository.TAG, "getConsumeGold:: error=${throwable?.message}")
    }
}
