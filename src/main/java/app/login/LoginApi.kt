package app.login

import app.api.annotation.Body2
import app.api.annotation.Post
import app.api.annotation.PostRequest
import app.api.annotation.Query2
import retrofit2.Call as ApiCall
import com.elradex.login.common.bean.LoginBean
import com.daltavia.core.common.api.ResponseBaseBean

/**
 * The params map goes in the request body; the two nullable tokens go in the ali_risk_token and
 * yd_risk_token query parameters.
 */
interface LoginApi {
    // 极光认证登录
    @PostRequest
    @Post("/auth/v1/jiguang_auth")
    fun jiguangAuth(@Body2 params: Map<String, String>, @Query2("ali_risk_token") aliToken: String?, @Query2("yd_risk_token") ydToken: String?): ApiCall<ResponseBaseBean<LoginBean>>

}
