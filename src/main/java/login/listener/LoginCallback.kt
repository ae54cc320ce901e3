/*
 * Receives the next step after login: registering, binding, or a WeChat login dialog.
 */
package login.listener

import com.elradex.login.common.bean.LoginBean

interface LoginCallback {
    fun startRegister(loginBean: LoginBean)
    fun goBind(loginBean: LoginBean)
    fun showWechatLoginDialog(memberId: String)
}
