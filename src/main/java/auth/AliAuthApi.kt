package auth

import app.config8.MarketConfig
import com.daltavia.core.common.api.ApiResult
import com.daltavia.feature.auth.ali.repository.data.AliAuthResponse
import retrofit2.Call
import retrofit2.http.GET as Get
import retrofit2.http.FormUrlEncoded as Post
import retrofit2.http.POST as PostRequest
import retrofit2.http.Field as Query2
import retrofit2.http.Query as Query3
/**
 * The scene, name, meta info and ID number go as form fields. Callers that omit
 * app_name get MarketConfig's app name; the ticket id may be null.
 */
interface AliAuthApi {
    /**
     * 阿里人脸识别 认证
     * 该接口是获取结果
     */
    @Get("/risk/v1/real/ali_result")
    fun getAliAuthResult(@Query3("ticket_id") ticketId: String?): Call<ApiResult>

    /**
     * 阿里人脸识别，获取认证 token
     * @param realName      姓名
     * @param idCardNo      身份证号
     */
    @Post
    @PostRequest("/risk/v1/real/ali_auth")
    fun getAliAuthenticationToken(
        @Query2("scene") scene: String,
        @Query2("real_name") realName: String?,
        @Query2("meta_info") metaInfo: String?,
        @Query2("id_card_no") idCardNo: String?,
        @Query2("face") face: Boolean?,
        @Query2("source") source: Int,
        @Query2("app_name") appName: String = MarketConfig.instance.appName,
    ): Call<AliAuthResponse>
}
