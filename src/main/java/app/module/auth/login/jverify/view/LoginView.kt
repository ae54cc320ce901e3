package app.module.auth.login.jverify.view

import com.elradex.login.common.bean.LoginBean

/** The one-click login's page: the carrier login's outcome, and the profile steps for a new member. */
interface LoginView {
    fun openUploadInfo()
    fun onJVerifyResult(isFinished: Boolean, loginBean: LoginBean?)
}
