package feature.login.captcha.register.core.mvp.contract

/** The code page: a new code was sent, a check is running, or the code was right (true) or wrong. */
interface CaptchaInputView {
    fun onCodeSent(phoneNumber: String, action: String)
    fun setLoading(isLoading: Boolean)
    fun showCaptchaError(showError: Boolean)
}
