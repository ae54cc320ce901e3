/*
 * Drives the token request for a face check. Loading is switched on through both view callbacks
 * and switched off when the model answers. A usable reply goes to all three result callbacks, so
 * whichever one the page overrides receives it.
 */
package app.main.component.mine.auth.presenter

import app.common3.ToastUtils
import app.main.component.mine.auth.contract.AuthPresenter
import app.main.component.mine.auth.contract.AuthView
import cn.com.elradex.login.captcha.bean.AuthenticationRequest
import cn.com.elradex.login.captcha.mvp.model.AuthRealNameModel

/** Shows the loader while the token request runs; a reply without a token toasts a failure. */
class AuthPresenterImpl(private val view: AuthView, private val model: AuthRealNameModel) : AuthPresenter {

    private fun loading(show: Boolean) {
        view.showLoading(show)
        view.setLoadingVisible(show)
    }

    override fun startAuth(request: AuthenticationRequest) {
        loading(true)
        model.getAliAuthToken(request) { success, authModel ->
            loading(false)
            // A success whose model or token is null is treated as a failure.
            if (success && authModel?.token != null) {
                view.onGetAliAuthModel(authModel)
                view.onAliAuthResult(authModel)
                view.onAuthModelReceived(authModel)
            } else {
                ToastUtils.showToast("认证失败，请重试")
            }
        }
    }
}
