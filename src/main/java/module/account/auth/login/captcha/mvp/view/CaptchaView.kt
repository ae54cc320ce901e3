package module.account.auth.login.captcha.mvp.view

import login.model.LoginAction

/** The captcha presenter's view (login.view.CaptchaView) under the phone page's callback names. */
interface CaptchaView : login.view.CaptchaView {
    fun navigateToCaptcha(phoneNumber: String, action: String)
    fun showLoading(isLoading: Boolean)

    override fun setLoading(isLoading: Boolean) = showLoading(isLoading)
    override fun sendCaptchaFinish(phoneNumber: String, action: LoginAction) = navigateToCaptcha(phoneNumber, action.value)
}
