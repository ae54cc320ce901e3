/*
 * Request with scene, real name and ID card number; source defaults to 0.
 */
package cn.com.elradex.login.captcha.bean

import com.daltavia.core.common.bean.BaseBean

data class AuthenticationRequest(
    var scene: String,
    var realName: String,
    var idCardNo: String,
    var source: Int = 0
) : BaseBean() {
}
