package teen.api

import com.cydanix.member.setting.bean.PasswordCheckResult
import com.cydanix.member.setting.bean.TeenModelState
import com.cydanix.member.setting.bean.UserSetting
import com.daltavia.base.network.legacy.bean.ResponseWrapper
import oOOO0oO.o0000O0O_2
import oOoOoo0.o0OO0O0_2
import oOoOoo0o.o0O0O0Oo_2
import oOoOoo0o.o0O0OO0_2
import oOoOoo0o.o0O0OOO0_2
import oOoOoo0o.o0OO000_2

/**
 * Teen mode endpoints. Every call returns a ResponseWrapper, and each call's payload type differs:
 * user settings, an untyped body, a password result or a state.
 */
interface TeenSettingApi {

    /**
     * 查询用户配置
     */
    @o0O0OO0_2
    @o0OO000_2("members/v1/cfg/user_define")
    fun fetchUserSetting(
            @o0O0O0Oo_2("act") act: Int?,
            @o0O0O0Oo_2("scene_type") sceneType: String?,
            @o0O0O0Oo_2("scene_value") sceneValue: Int?
    ): o0OO0O0_2<ResponseWrapper<UserSetting>>

    /**
     * The mode is sent as an Int, although the parameter is named isOpen. The password goes in the
     * same request, and the reply body is untyped.
     */
    @o0O0OO0_2
    @o0OO000_2("members/v1/update_young_mode")
    fun updateYoungMode(
            @o0O0O0Oo_2("mode") isOpen: Int?,
            @o0O0O0Oo_2("passwd") password: String?
    ): o0000O0O_2<ResponseWrapper<Any>>

    /**
     * 校验密码
     */
    @o0O0OO0_2
    @o0OO000_2("members/v1/check_passwd")
    fun checkPasswd(@o0O0O0Oo_2("passwd") password: String?): o0000O0O_2<ResponseWrapper<PasswordCheckResult>>

    /**
     * 检查用户是青少年
     */
    @o0O0OOO0_2("members/v1/check_young_mode")
    fun checkYoungMode(): o0000O0O_2<ResponseWrapper<TeenModelState>>

}
