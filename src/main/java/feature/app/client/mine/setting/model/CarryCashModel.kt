package feature.app.client.mine.setting.model

import app.api4.RetrofitProvider
import cn.com.elradex.mine.commom.bean.MineCrashPreviewBean
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST

/** The member's cash: what can be withdrawn to the bound Alipay account, and the withdrawal. */
class CarryCashModel {
    interface Api {
        @GET("cash_requests/v1/preview")
        fun preview(): Call<ResponseBaseBean<MineCrashPreviewBean?>?>

        @POST("cash_requests/v1/withdraw")
        fun withdraw(): Call<ApiResult>
    }

    val api: Api get() = RetrofitProvider.getInstanceForClass(Api::class.java)
}
