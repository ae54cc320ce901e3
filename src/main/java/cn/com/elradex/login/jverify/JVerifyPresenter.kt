/*
 * Runs one-tap verification through JVerifyManager and routes the outcome. A success that carries
 * content goes to the auth callback with the same action and auth id, and anything else makes the
 * view fall back.
 */
package cn.com.elradex.login.jverify

import com.elradex.login.common.bean.LoginBean
import app.login.JVerifyLoginPresenter
import login.jverify.manager.JVerifyManager
import login.callback.LoginFeature
import login.model.LoginAction

class JVerifyPresenter(iView: JVerifyContract.View2) : JVerifyContract.Presenter {
    val view = iView
    private val tag = JVerifyPresenter::class.java.simpleName

    private val callback: JVerifyContract.LoginAuthCallback = JVerifyLoginPresenter(this)

    override fun login(action: LoginAction, authId: String) {
        JVerifyManager.login { success, result ->
            LoginFeature.i(tag, "jVerifyLogin:: success = $success, result = $result")
            val content = result?.content
            // A success flag with null content still counts as a failure.
            if (success && content != null) {
                callback.onResult(content, action, authId)
            } else {
                view.jVerifyLoginFail()
            }
        }
    }

    override fun onLoginResult(success: Boolean, code: Int?, data: LoginBean?) {
        view.loginResult(success, code, data)
    }
}
