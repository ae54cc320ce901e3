/*
 * Retrofit endpoint declarations for ending a member's session and fetching the user server
 * agreement.
 */
package login.remote

import app.network.adapter.AbstractCall
import com.elradex.login.common.bean.PrivacyProtocolInfoBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
interface AccountApi {
    /**
     * Returns AbstractCall so callers use its enqueue DSL with onResponse and onFailure blocks.
     */
    @FormUrlEncoded
    @POST("/auth/v1/logouts/update_logouts_status")
    fun logout(@Field("member_id") memberId: String, @Field("token") token: String): AbstractCall<Any>

    /**
     * Plain Retrofit Call with the body wrapped in ResponseBaseBean.
     */
    @GET("/members/v1/get_user_server_agreement")
    fun getPrivacyProtocol(): Call<ResponseBaseBean<PrivacyProtocolInfoBean>>
}
