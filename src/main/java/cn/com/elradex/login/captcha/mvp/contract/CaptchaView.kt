package cn.com.elradex.login.captcha.mvp.contract

import login.model.LoginAction

/** The captcha presenter's view (login.view.CaptchaView) under the sign-up steps' callback names. */
interface CaptchaView : login.view.CaptchaView {
    fun onLoadingChanged(isLoading: Boolean)
    fun onPhoneAction(phoneNumber: String, action: String)

    override fun setLoading(isLoading: Boolean) = onLoadingChanged(isLoading)
    override fun sendCaptchaFinish(phoneNumber: String, action: LoginAction) = onPhoneAction(phoneNumber, action.value)
}
