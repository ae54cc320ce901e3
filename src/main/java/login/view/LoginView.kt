package login.view

import com.elradex.login.common.bean.LoginBean
import login.model.CaptchaInfo

/**
 * Joins CaptchaView's two callbacks with the three navigation hooks from LoginCallback.
 */
interface LoginView {
    fun sendCaptchaFinish(phonenumber: String, info: CaptchaInfo?)
    fun setLoading(loading: Boolean)
    fun startRegister(loginBean: LoginBean)
    fun goBind(loginBean: LoginBean)
    fun showWechatLoginDialog(memberId: String)
}
