/*
 * Declares the POST that binds an Alipay account for withdrawals.
 */
package app.base.client.mine.setting.model

import app.api4.RetrofitProvider
import cn.com.elradex.mine.commom.bean.AlipayAccountBean
import com.daltavia.core.common.api.ApiResult
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/** Binds the Alipay account that withdrawals go to. */
class BindingAlipayModel {
    interface Api {
        /**
         * The converter serializes the account into the request body, and the reply is a bare
         * ApiResult with no data wrapper.
         */
        @POST("cash_requests/v1/alipay_account")
        fun bind(@Body account: AlipayAccountBean): Call<ApiResult>
    }

    /**
     * Taken from RetrofitProvider on each access.
     */
    val api: Api get() = RetrofitProvider.getInstanceForClass(Api::class.java)
}
