package member.api2

import androidx.annotation.IntRange
import app.network.adapter.AbstractCall
import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.feature.login.register.RegChatBean
import com.daltavia.feature.login.register.RegResBean
import oOoOoo0.o0OO0O0_2
import oOoOoo0o.o0O0O0Oo_2
import oOoOoo0o.o0O0OO0_2
import oOoOoo0o.o0O0OOO0_2
import oOoOoo0o.o0OO000_2
import oOoOoo0o.o0OO00o0_2

interface MemberApi {

    @o0O0OOO0_2("members/v1/reg_to_chat_new")
    fun getRegChat(): AbstractCall<RegChatBean>

    @o0O0OOO0_2("members/v1/resource/def")
    fun getResourceDefaults(): AbstractCall<RegResBean>

    @o0OO000_2("/auth/v1/members/create")
    @o0O0OO0_2
    fun createMember(
        @o0OO00o0_2("auth_id") authId: String,
        @o0OO00o0_2("sex") sex: Int,
        @o0OO00o0_2("nickname") nickname: String,
        @IntRange @o0OO00o0_2("age") age: Int,
        @o0OO00o0_2("birthday") birthday: String,
        @o0O0O0Oo_2("ali_risk_token") aliToken: String,
        @o0O0O0Oo_2("yd_risk_token") ixvatecToken: String,
    ): o0OO0O0_2<ResponseBaseBean<Member>>

    @o0OO000_2("members/v1/upload_avatar")
    @o0O0OO0_2
    fun uploadAvatar(
        @o0O0O0Oo_2("default_avatar") defaultAvatar: String,
        @o0O0O0Oo_2("wx_avatar_url") wxAvatar: String,
        @o0O0O0Oo_2("source") source: Int,
    ): AbstractCall<Any?>
}
