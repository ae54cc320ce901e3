package login.view

import login.model.CaptchaInfo

/**
 * Like CaptchaView, but loading is showLoading and the login outcome is reported.
 */
interface LoginStatusView {
    fun sendCaptchaFinish(phoneNumber: String, info: CaptchaInfo?)
    fun showLoading(isLoading: Boolean)
    fun loginResult(success: Boolean)
}
