package member.auth

import app.network.adapter.AbstractCall
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.RealName
import com.cydanix.core.common.data.member.WxAuthInfoBean
import com.daltavia.core.common.api.ResponseBaseBean
import oOoOoo0.o0OO0O0_2
import oOoOoo0o.o0O0OOO0_2
import oOoOoo0o.o0OO00o0_2

interface MemberApi {
    /**
     * These two return bodies wrapped in ResponseBaseBean.
     */
    @o0O0OOO0_2("/member-asset/v1/real_name")
    fun getRealName(): o0OO0O0_2<ResponseBaseBean<RealName>>

    @o0O0OOO0_2("/auth/v1/wx_auth_info")
    fun getWxAuthInfo(): o0OO0O0_2<ResponseBaseBean<WxAuthInfoBean>>


    /**
     * This one returns AbstractCall of Member; member_id is the only parameter.
     */
    @o0O0OOO0_2("/members/v1/info")
    fun getMemberInfo(@o0OO00o0_2("member_id") memberId: String): AbstractCall<Member>

}
