/*
 * Turns a successful consume-gold call into onResult(true, result). invoke only forwards to
 * onSuccess, which ignores the call and passes the response through unchanged, including when it
 * is null.
 */
package app.gift.request

import com.daltavia.business.gift.view.panel.bean.ConsumeGoldResponse
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class ConsumeGoldSuccessCallback(
    private val onResult: (Boolean, ConsumeGoldResponse?) -> Unit
) : (Call<ResponseBaseBean<ConsumeGoldResponse>>, ConsumeGoldResponse?) -> Unit {

    override fun invoke(call: Call<ResponseBaseBean<ConsumeGoldResponse>>, result: ConsumeGoldResponse?) {
        this.onSuccess(call, result)
    }

    fun onSuccess(call: Call<ResponseBaseBean<ConsumeGoldResponse>>, result: ConsumeGoldResponse?) {
        onResult(true, result)
    }
}
