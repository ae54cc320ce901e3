/*
 * Declares the Retrofit GET for member info; a null memberId leaves target_id out of the query.
 */
package app.gift3

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.Call
import com.cydanix.core.common.data.member.Member

/**
 * 成员信息接口。
 */
interface MemberApi {
    @GET("v3/members/info?omit_visitor=1&scene_type=default")
    fun getMemberInfo(@Query("target_id") memberId: String?): Call<Member>
}
