/*
 * Declares the interfaces linking the one-tap login view, its presenter and the auth step: the
 * presenter starts login and reports results back to the view.
 */
package cn.com.elradex.login.jverify

import com.elradex.login.common.bean.LoginBean
import login.model.LoginAction

class JVerifyContract {
    interface View2 {
        fun jVerifyLoginFail()

        fun loginResult(success: Boolean, code: Int?, data: LoginBean?)
    }

    interface Presenter {
        fun login(action: LoginAction, authId: String)

        fun onLoginResult(success: Boolean, code: Int?, data: LoginBean?)
    }

    interface LoginAuthCallback {
        fun onResult(content: String, action: LoginAction, authId: String)
    }
}
