/*
 * Retrofit service with three GET endpoints: real-name and Wx auth info lookups return Call of
 * ResponseBaseBean, while the member lookup returns AbstractCall.
 */
package member.auth

import app.network.adapter.AbstractCall
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.RealName
import com.cydanix.core.common.data.member.WxAuthInfoBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
interface MemberApi {
    @GET("/member-asset/v1/real_name")
    fun getRealName(): Call<ResponseBaseBean<RealName>>

    @GET("/auth/v1/wx_auth_info")
    fun getWxAuthInfo(): Call<ResponseBaseBean<WxAuthInfoBean>>


    /**
     * A null memberId makes Retrofit leave out the member_id query parameter.
     */
    @GET("/members/v1/info")
    fun getMemberInfo(@Query("member_id") memberId: String?): AbstractCall<Member>

}
