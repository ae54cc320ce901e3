package cn.com.elradex.mine.verification.bean

import com.daltavia.core.common.bean.BaseBean
/**
 * 人证认证网络请求
 * @property scene String 场景值
 */
data class AuthenticationRequest(
        var scene: String,
        var realName: String,
        var idCardNo: String,
        var source: Int = 0
) : BaseBean()
