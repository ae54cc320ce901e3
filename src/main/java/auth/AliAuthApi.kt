package auth

import app.config8.MarketConfig
import com.daltavia.core.common.api.ApiResult
import com.daltavia.feature.auth.ali.repository.data.AliAuthResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Field
import retrofit2.http.Query
/**
 * The scene, name, meta info and ID number go as form fields. Callers that omit
 * app_name get MarketConfig's app name; the ticket id may be null.
 */
interface AliAuthApi {
    /**
     * 阿里人脸识别 认证
     * 该接口是获取结果
     */
    @GET("/risk/v1/real/ali_result")
    fun getAliAuthResult(@Query("ticket_id") ticketId: String?): Call<ApiResult>

    /**
     * 阿里人脸识别，获取认证 token
     * @param realName      姓名
     * @param idCardNo      身份证号
     */
    @FormUrlEncoded
    @POST("/risk/v1/real/ali_auth")
    fun getAliAuthenticationToken(
        @Field("scene") scene: String,
        @Field("real_name") realName: String?,
        @Field("meta_info") metaInfo: String?,
        @Field("id_card_no") idCardNo: String?,
        @Field("face") face: Boolean?,
        @Field("source") source: Int,
        @Field("app_name") appName: String = MarketConfig.instance.appName,
    ): Call<AliAuthResponse>
}
