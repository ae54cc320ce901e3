/*
 * Declares one form-encoded POST endpoint that sends auth fields plus two risk tokens as query
 * parameters and returns an AbstractCall of LoginBean.
 */
package wechat.api

import app.network.adapter.AbstractCall
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query
import com.elradex.login.common.bean.LoginBean

internal interface LoginApi {
  @FormUrlEncoded
  @POST("/auth/v1/wx_auth")
  fun loginWithWechat(
    @FieldMap params: Map<String, String>,
    @Query("ali_risk_token") ali_risk_token: String,
    @Query("yd_risk_token") yd_risk_token: String,
  ): AbstractCall<LoginBean>
}
