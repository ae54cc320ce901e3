/*
 * Adapts LoginCallback to two simpler methods. onVerified passes its result, data and channel to
 * onFinished and drops code and action. onFallback passes its flag to onBackFinished as
 * isPhoneBack.
 */
package lib.auth.sdk.login

import com.elradex.login.common.bean.LoginBean
import login.callback.LoginCallback
import login.model.LoginAction
import login.model.LoginChannel

/** The login pages' callback (LoginCallback) under the one-click dialog's names. */
interface LoginListener : LoginCallback {
    fun onFinished(isSuccess: Boolean, loginBean: LoginBean?, loginType: LoginChannel)
    fun onBackFinished(isPhoneBack: Boolean)

    override fun onVerified(success: Boolean, code: Int?, data: LoginBean?, type: LoginChannel, action: LoginAction) =
        onFinished(success, data, type)

    override fun onFallback(success: Boolean, action: LoginAction, type: String?) = onBackFinished(success)
}
