package module.account.auth.login.captcha.api

import cn.com.elradex.login.captcha.bean.AliAuthModel
import com.daltavia.core.common.api.ApiResult
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The real-name (face) verification requests of the sign-up steps. */
interface AliAuthApi {
    /** Asks for a verification token for this identity. */
    @POST("/risk/v1/real/ali_auth")
    fun authToken(
        @Query("scene") scene: String,
        @Query("real_name") realName: String?,
        @Query("id_card_no") idCardNo: String?,
        @Query("source") source: Int
    ): Call<AliAuthModel>

    /** The result of the verification with this id. */
    @GET("/risk/v1/real/ali_result")
    fun authResult(@Query("ticket_id") zimId: String?): Call<ApiResult>
}
