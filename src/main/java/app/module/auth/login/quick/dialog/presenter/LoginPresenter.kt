package app.module.auth.login.quick.dialog.presenter

import app.common3.ToastUtils
import app.module.auth.login.jverify.view.LoginView
import com.elradex.login.common.bean.LoginBean
import login.listener.LoginCallback
import login.model.LoginChannel
import login.remote.LogoutHelper

/**
 * Finishes a one-click or code login: the app's login flow (app.login3.LoginPresenter) signs a known member
 * in; a new member goes on to the profile steps.
 */
class LoginPresenter(private val view: LoginView) : LoginCallback {
    private val presenter = app.login3.LoginPresenter(this, LogoutHelper())

    fun onFinished(isSuccess: Boolean, loginBean: LoginBean?, loginType: LoginChannel) {
        presenter.processVerifyResult(isSuccess, null, loginBean, loginType)
    }

    override fun startRegister(loginBean: LoginBean) = view.openUploadInfo()

    override fun goBind(loginBean: LoginBean) = view.openUploadInfo()

    override fun showWechatLoginDialog(memberId: String) {
        ToastUtils.show(memberId)
    }
}
