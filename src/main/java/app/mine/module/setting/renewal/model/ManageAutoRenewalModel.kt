/*
 * Holds only the Retrofit interface for the auto-renewal endpoints. The presenter builds calls
 * from api and enqueues them itself.
 */
package app.mine.module.setting.renewal.model

import app.api4.RetrofitProvider
import cn.com.elradex.mine.commom.bean.MineAutoRenewalBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/** The member's VIP auto-renewals, and the cancelling of one. */
class ManageAutoRenewalModel {
    interface Api {
        @GET("pays/v1/auto_renewals")
        fun getAutoRenewals(): Call<ResponseBaseBean<MineAutoRenewalBean?>?>

        /**
         * Both fields come from a MineCancelAutoRenewalBean, and Retrofit leaves null ones out of
         * the form.
         */
        @FormUrlEncoded
        @POST("pays/v1/auto_renewals/cancel")
        fun cancel(@Field("pro_type") proType: String?, @Field("agreement_method") agreementMethod: String?): Call<ResponseBaseBean<Any?>?>
    }

    /**
     * Each access asks RetrofitProvider again for the Api instance.
     */
    val api: Api get() = RetrofitProvider.getInstanceForClass(Api::class.java)
}
