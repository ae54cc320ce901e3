package login.view

import login.model.CaptchaInfo

/**
 * Same two callbacks as LoginView without navigation; captcha info may be null.
 */
interface CaptchaView {
    fun sendCaptchaFinish(phoneNumber: String, info: CaptchaInfo?)
    fun setLoading(isLoading: Boolean)
}
