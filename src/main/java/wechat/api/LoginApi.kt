package wechat.api

import app.network.adapter.AbstractCall
import retrofit2.http.FieldMap as Body2
import retrofit2.http.FormUrlEncoded as Post
import retrofit2.http.POST as PostRequest
import retrofit2.http.Query as Query2
import com.elradex.login.common.bean.LoginBean

/**
 * The auth params go in the request body, and both risk tokens are sent as query parameters.
 */
internal interface LoginApi {
  @Post
  @PostRequest("/auth/v1/wx_auth")
  fun loginWithWechat(
    @Body2 params: Map<String, String>,
    @Query2("ali_risk_token") ali_risk_token: String,
    @Query2("yd_risk_token") yd_risk_token: String,
  ): AbstractCall<LoginBean>
}
