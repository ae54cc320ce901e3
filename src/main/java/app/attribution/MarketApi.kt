package app.attribution

import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.market.model.ActiveResult
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * 营销 Api
 */
interface MarketApi {

    /**
     * 上报 oe_alive
     */
    @FormUrlEncoded
    @POST("action/oe_alive")
    fun reportOeAlive(
        @Field("android_id") androidId: String,
        @Field("oaid") oaid: String,
        @Field("package_name") packageName: String
    ): Call<ApiResult>

    /**
     * 华为渠道归因上报
     */
    @GET("clicks/feedback/{market_type}")
    fun reportHuaweiAttribution(
        @Path("market_type") marketType: String,
        @QueryMap commonArgs: Map<String, String>,
        @Query("callback") callback: String,
        @Query("aid") aid: String,
        @Query("cid") cid: String,
        @Query("ts") ts: String,
        @Query("account_id") accountId: String,
        @Query("user_action_set_id") userActionSetId: String,
        @Query("app_id") appId: String,
        @Query("ctype") ctype: Int = 998
    ): Call<ResponseBody>

    /**
     * 荣耀渠道归因上报
     */
    @GET("clicks/feedback/{market_type}")
    fun reportHonorAttribution(
        @Path("market_type") marketType: String,
        @QueryMap commonArgs: Map<String, String>,
        @Query("callback") callback: String,
        @Query("aid") aid: String,
        @Query("cid") cid: String,
        @Query("ts") ts: String,
        @Query("account_id") accountId: String,
        @Query("app_id") appId: String,
        @Query("os") os: Int = 0,
        @Query("ctype") ctype: Int = 998
    ): Call<ResponseBody>

    /**
     * 应用激活/活跃上报
     */
    @FormUrlEncoded
    @POST("action/active")
    fun reportActive(
        @FieldMap commonArgs: Map<String, String>,
        @Field("os") os: Int,
        @Field("distinct_id") distinctId: String,
        @Field("channel_name") channelName: String,
        @Field("app_name") appName: String
    ): Call<ActiveResult>

    /**
     * OPPO 渠道归因上报
     */
    @GET("clicks/feedback/{market_type}")
    fun reportOppoAttribution(
        @Path("market_type") marketType: String,
        @QueryMap commonArgs: Map<String, String>,
        @Query("ts_ms") tsMs: String,
        @Query("aid") aid: String,
        @Query("click_id") clickId: String,
        @Query("account_id") accountId: String,
        @Query("pkg") pkg: String,
        @Query("user_aciton_set_id") userActionSetId: String,
        @Query("app_id") appId: String,
        @Query("ctype") ctype: Int = 998
    ): Call<ResponseBody>

    /**
     * 以纯文本请求体上报归因数据
     *
     * @param marketType 营销渠道
     * @param appId 应用 id
     * @param body 请求体
     */
    @Headers("Content-Type: text/plain")
    @POST("clicks/feedback/{market_type}")
    fun reportFeedbackBody(
        @Path("market_type") marketType: String,
        @Query("app_id") appId: String,
        @Body body: RequestBody
    ): Call<ResponseBody>
}
