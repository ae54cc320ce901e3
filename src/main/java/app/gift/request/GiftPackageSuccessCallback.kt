/*
 * Forwards a successful gift package response unchanged as onResult(true, null, null, result).
 * invoke only delegates to onSuccess.
 */
package app.gift.request

import com.daltavia.business.gift.view.panel.bean.GiftPackageResponse
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class GiftPackageSuccessCallback(
    private val onResult: (Boolean, String?, String?, GiftPackageResponse?) -> Unit
) : (Call<ResponseBaseBean<GiftPackageResponse>>, GiftPackageResponse?) -> Unit {

    override fun invoke(call: Call<ResponseBaseBean<GiftPackageResponse>>, result: GiftPackageResponse?) {
        this.onSuccess(call, result)
    }

    fun onSuccess(
        call: Call<ResponseBaseBean<GiftPackageResponse>>,
        result: GiftPackageResponse?
    ) {
        // Error code and message are null on success, and a null response passes through as-is, so
        // the fourth argument can be null even when the flag is true.
        onResult(true, null, null, result)
    }
}
