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
import retrofit2.http.HeaderMap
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

    /**
     * 应用激活/活跃上报: the common params go as request headers.
     */
    @FormUrlEncoded
    @POST("action/active")
    fun reportActive(
        @HeaderMap headFields: Map<String, String>,
        @Field("timestamp") timestamp: Long,
        @Field("distinct_id") distinctId: String,
        @Field("channel_name") channel: String,
        @Field("app_name") appName: String
    ): Call<ActiveResult>

    /**
     * 华为渠道点击回传
     */
    @GET("clicks/feedback/{market_type}")
    fun reportHuaweiFeedback(
        @Path("market_type") taskId: String,
        @QueryMap commonArgs: Map<String, String>,
        @Query("account_id") adId: String,
        @Query("extra") extra: String?,
        @Query("callback") callbackUrl: String?,
        @Query("click_time") clickTimeMs: String?,
        @Query("click_id") requestId: String?,
        @Query("app_id") appId: String,
        @Query("channel_code") channelCode: String
    ): Call<ResponseBody>

    /**
     * 点击回传 (app name form)
     */
    @GET("clicks/feedback/{market_type}")
    fun reportOppoFeedback(
        @Path("market_type") taskId: String,
        @QueryMap commonArgs: Map<String, String>,
        @Query("account_id") adId: String,
        @Query("extra") extra: String?,
        @Query("callback") callbackUrl: String?,
        @Query("click_time") clickTimeMs: String?,
        @Query("click_id") requestId: String?,
        @Query("app_name") appName: String
    ): Call<ResponseBody>

    /**
     * 点击回传 (app name, app id and channel code)
     */
    @GET("clicks/feedback/{market_type}")
    fun reportFeedbackExt(
        @Path("market_type") taskId: String,
        @QueryMap commonArgs: Map<String, String>,
        @Query("account_id") adId: String,
        @Query("extra") extra: String?,
        @Query("click_id") requestId: String?,
        @Query("click_time") clickTimeMs: String?,
        @Query("app_name") appName: String,
        @Query("app_id") appId: String,
        @Query("channel_code") channelCode: String
    ): Call<ResponseBody>
}
