/*
 * Declares the Retrofit POST endpoint for verification login, taking the login fields as a map
 * body and two nullable risk tokens as query parameters.
 */
package app.login

import app.annotation.MethodAnnotation
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.Call
import com.elradex.login.common.bean.LoginBean
import com.daltavia.core.common.api.ResponseBaseBean

interface LoginApi {
    // 极光认证登录
    @MethodAnnotation
    @POST("/auth/v1/jiguang_auth")
    fun jiguangAuth(@Body params: Map<String, String>, @Query("ali_risk_token") aliToken: String?, @Query("yd_risk_token") ydToken: String?): Call<ResponseBaseBean<LoginBean>>

}
