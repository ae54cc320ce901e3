/*
 * Adapts a gift banner Retrofit call to a (Boolean, response) lambda, with onResult invoked before
 * the shared error handler runs on every failure path. Network failures pass the throwable to
 * ApiErrorHandler together with a fixed message string.
 */
package app.gift.request

import com.daltavia.business.gift.view.panel.bean.GiftBannerResponse
import app.common.request.ApiErrorHandler
import app.common3.AppGlobals
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GiftBannerCallback(
    private val onResult: (Boolean, GiftBannerResponse?) -> Unit
) : Callback<GiftBannerResponse> {

    override fun onFailure(call: Call<GiftBannerResponse>, throwable: Throwable) {
        onResult(false, null)
        ApiErrorHandler.handleException(AppGlobals.appContext, throwable, "请求失败")
    }

    override fun onResponse(call: Call<GiftBannerResponse>, response: Response<GiftBannerResponse>) {
        // A non-2xx response still forwards body(), which Retrofit leaves null for unsuccessful
        // responses, and then hands the whole response to the error handler.
        if (response.isSuccessful) {
            onResult(true, response.body())
        } else {
            onResult(false, response.body())
            ApiErrorHandler.handleApiResponse(AppGlobals.appContext, response)
        }
    }
}
