package app.module.auth.login.jverify

import app.module.auth.login.jverify.view.LoginView
import cn.com.elradex.login.jverify.JVerifyContract
import cn.com.elradex.login.jverify.JVerifyPresenter
import com.elradex.login.common.bean.LoginBean
import login.model.LoginAction

/** The one-click login button: logs in with the carrier's number (JVerifyPresenter) and tells the view. */
class QuickLoginPresenter(private val view: LoginView) : JVerifyContract.View2 {
    private val presenter = JVerifyPresenter(this)

    fun onLoginBtnClick() {
        presenter.login(LoginAction.LOGIN, "")
    }

    override fun jVerifyLoginFail() = view.onJVerifyResult(false, null)

    override fun loginResult(success: Boolean, code: Int?, data: LoginBean?) = view.onJVerifyResult(success, data)
}
