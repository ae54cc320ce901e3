/*
 * Retrofit endpoints for the withdrawal contracts. The api getter looks the service up through
 * RetrofitProvider on every read, not keeping it in a field. The signing call sends no body.
 */
package feature.app.client.mine.setting.model

import app.api4.RetrofitProvider
import cn.com.elradex.mine.commom.bean.MineSignBean
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST

/** The withdrawal contracts: their list and the signing of all of them. */
class CashSignModel {
    interface Api {
        @GET("cash_requests/v1/signs")
        fun getSigns(): Call<ResponseBaseBean<java.util.ArrayList<MineSignBean>?>?>

        @POST("cash_requests/v1/signs/sign")
        fun sign(): Call<ApiResult>
    }

    val api: Api get() = RetrofitProvider.getInstanceForClass(Api::class.java)
}
