/*
 * View contract for captcha and loading updates plus the same three navigation methods that
 * LoginCallback declares.
 */
package login.view

import com.elradex.login.common.bean.LoginBean
import login.model.LoginAction

interface LoginView {
    fun sendCaptchaFinish(phonenumber: String, action: LoginAction)
    fun setLoading(loading: Boolean)
    fun startRegister(loginBean: LoginBean)
    fun goBind(loginBean: LoginBean)
    fun showWechatLoginDialog(memberId: String)
}
