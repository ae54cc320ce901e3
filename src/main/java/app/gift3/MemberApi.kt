package app.gift3

import retrofit2.Call as ApiCall
import app.http.annotation.Get
import app.http.annotation.Query3
import com.cydanix.core.common.data.member.Member

/**
 * 成员信息接口。
 */
interface MemberApi {
    /**
     * Every request sends these fixed flags; target_id comes from memberId.
     */
    @Get("v3/members/info?omit_visitor=1&scene_type=default")
    fun getMemberInfo(@Query3("target_id") memberId: String?): ApiCall<Member>
}
