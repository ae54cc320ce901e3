/*
 * Drives captcha login. loginWithCaptcha shows loading and sends phone, captcha, the action's
 * value and authId through the repository. Its callback clears loading, passes the result to the
 * view and forwards it to the listener tagged as the captcha channel. sendCaptcha toasts and
 * notifies the view only on success; a failure gives no feedback here.
 */
package app.login4

import app.common3.ToastUtils
import captcha.CaptchaRepositoryImpl
import com.elradex.login.common.bean.LoginBean
import login.callback.LoginCallback
import login.model.LoginAction
import login.model.LoginChannel
import login.view.LoginStatusView

class CaptchaLoginPresenter(private val view: LoginStatusView) {

    var listener: LoginCallback? = null

    private val repository: CaptchaRepositoryImpl = CaptchaRepositoryImpl()

    /**
     * 使用验证码登录
     */
    fun loginWithCaptcha(
        phone: String,
        captcha: String,
        action: LoginAction,      // 登录时的场景
        authId: String,
        nickname: String?,
        avatar: String?
    ) {
        view.showLoading(true)
        //绑定手机号或login
        repository.bindPhone(phone, captcha, action.value, authId) { success, code, bean ->
            view.showLoading(false)
            view.loginResult(success)
            when (action) {
                LoginAction.AUTH_BIND -> {//绑定手机号
                    // For AUTH_BIND the supplied nickname and avatar replace the bean's values,
                    // even when they are null; a null bean skips this, and the listener still
                    // receives null.
                    bean?.nickname = nickname
                    bean?.avatar = avatar
                    listener?.onVerified(success, code, bean, LoginChannel.CAPTCHA, LoginAction.AUTH_BIND)
                }
                else -> listener?.onVerified(success, code, bean, LoginChannel.CAPTCHA)
            }
        }
    }

    /**
     * 发送验证码
     */
    fun sendCaptcha(phone: String, action: LoginAction) {
        repository.sendCaptcha(phone, action.value) { success, _ ->
            if (success) {
                ToastUtils.showToastText("验证码已发送")
                view.sendCaptchaFinish(phone, action)
            }
        }
    }
}
