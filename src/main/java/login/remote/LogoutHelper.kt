/*
 * Sends a logout request for a login's id and token and reports the outcome through a callback.
 */
package login.remote

import app.api4.RetrofitProvider
import app.common.request.ApiErrorHandler
import app.common3.AppGlobals
import com.elradex.login.common.bean.LoginBean

class LogoutHelper {
    fun logout(loginInfo: LoginBean, cb: (Boolean, String) -> Unit) {
        val api = RetrofitProvider.instance.getInstanceForClass(AccountApi::class.java)
        // A null id or token is sent as an empty string; the request is not skipped.
        api.logout(loginInfo.id ?: "", loginInfo.token ?: "").enqueue {
            // A null error message becomes an empty string.
            onResponse { success, resp -> cb.invoke(success, resp.error ?: "") }
            onFailure {
                // On failure the callback receives false before the error is shown.
                cb.invoke(false, "")
                ApiErrorHandler.showError(AppGlobals.appContext, it)
            }
        }
    }
}
