/*
 * Contract for login results: onVerified reports a verification outcome with optional code and
 * data per channel, and onFallback reports a fallback outcome.
 */
package login.callback

import com.elradex.login.common.bean.LoginBean
import login.model.LoginAction
import login.model.LoginChannel

interface LoginCallback {
    fun onVerified(
        success: Boolean,
        code: Int?,
        data: LoginBean?,
        type: LoginChannel,
        action: LoginAction = LoginAction.LOGIN
    )

    fun onFallback(
        success: Boolean,
        action: LoginAction = LoginAction.LOGIN,
        type: String? = null
    )
}
