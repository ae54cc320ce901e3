/*
 * View contract for captcha-sent, loading and final login-result updates.
 */
package login.view

import login.model.LoginAction

interface LoginStatusView {
    fun sendCaptchaFinish(phoneNumber: String, action: LoginAction)
    fun showLoading(isLoading: Boolean)
    fun loginResult(success: Boolean)
}
