package login.view

import login.model.LoginAction

/**
 * Same two callbacks as LoginView without navigation; the action tells which login step sent the captcha.
 */
interface CaptchaView {
    fun sendCaptchaFinish(phoneNumber: String, action: LoginAction)
    fun setLoading(isLoading: Boolean)
}
