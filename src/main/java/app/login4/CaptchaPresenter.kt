/*
 * Sends a captcha through an injected repository: every reply ends the view's loading state, and
 * only a successful one shows a toast and calls sendCaptchaFinish with the same phone and action.
 */
package app.login4

import app.common3.ToastUtils
import captcha.CaptchaRepository
import login.callback.LoginCallback
import login.model.LoginAction
import login.view.CaptchaView

class CaptchaPresenter(
    private val view: CaptchaView,
    private val repository: CaptchaRepository
) {

    var listener: LoginCallback? = null

    /**
     * 发送验证码
     *
     * @param phone  手机号
     * @param action 验证码场景
     */
    fun sendCaptcha(phone: String, action: LoginAction) {
        repository.sendCaptcha(phone, action.value) { success, _ ->
            view.setLoading(false)
            if (success) {
                ToastUtils.showToastText("验证码已发送")
                view.sendCaptchaFinish(phone, action)
            }
        }
    }

}
