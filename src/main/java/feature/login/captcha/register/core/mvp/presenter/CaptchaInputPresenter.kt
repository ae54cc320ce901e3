/*
 * Checks a typed code by binding the phone through CaptchaRepositoryImpl, and resends codes. Call
 * handleResponse first: the stored response's verifyListener gets each check's outcome, and
 * without it only the view hears. The loading state is set before the check and cleared in its
 * callback.
 */
package feature.login.captcha.register.core.mvp.presenter

import captcha.CaptchaRepositoryImpl
import feature.login.captcha.register.core.mvp.contract.CaptchaInputView
import lib.service.common.base.CaptchaResponse
import login.model.LoginAction
import login.model.LoginChannel

/** Checks the typed code (logging in with it) and sends a new one. */
class CaptchaInputPresenter(private val view: CaptchaInputView) {
    private val repository = CaptchaRepositoryImpl()
    private var response: CaptchaResponse? = null

    fun handleResponse(response: CaptchaResponse) {
        this.response = response
    }

    fun checkCode(phone: String, code: String, action: String, authId: String) {
        view.setLoading(true)
        repository.bindPhone(phone, code, action, authId) { success, resultCode, bean ->
            view.setLoading(false)
            // Passes success as it is; in the view's contract, true means the code was right.
            view.showCaptchaError(success)
            response?.verifyListener?.onVerified(success, resultCode, bean, LoginChannel.CAPTCHA, LoginAction.of(action))
        }
    }

    fun resendCode(phone: String, action: String) {
        // Only a successful send reaches the view; a failed one is dropped silently.
        repository.sendCaptcha(phone, action) { success, _ ->
            if (success) view.onCodeSent(phone, action)
        }
    }
}
