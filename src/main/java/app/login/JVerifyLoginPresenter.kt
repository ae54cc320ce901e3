/*
 * Turns a one-click verification token into a server login request and reports the outcome to the
 * wrapped presenter. onResult builds the body from the token and action, adds LoginSession values,
 * enqueues the call and maps every outcome to onLoginResult.
 */
package app.login

import app.api4.RetrofitProvider
import app.common.request.enqueue
import app.common3.ToastUtils
import app.log6.LogFacade
import cn.com.elradex.login.jverify.JVerifyContract
import login.callback.LoginFeature
import login.model.LoginAction
import login.track.LoginSession

class JVerifyLoginPresenter(val iPresenter: JVerifyContract.Presenter) : JVerifyContract.LoginAuthCallback {

    private val TAG = JVerifyContract::class.java.simpleName

    override fun onResult(
        token: String,
        action: LoginAction,
        authId: String
    ) {
        val params = HashMap<String, String>()
        params["loginToken"] = token
        // auth_id is sent only for AUTH_BIND; action is sent in both branches.
        if (action == LoginAction.AUTH_BIND) {
            params["auth_id"] = authId
            params["action"] = action.value
        } else {
            params["action"] = action.value
        }
        // Missing session values become empty strings, so the request is sent anyway.
        params["risk_security_num"] = LoginSession.accessToken ?: ""
        val sessionId: String = LoginSession.sessionId ?: ""
        val deviceFingerprint: String = LoginSession.userId ?: ""
        // Only whether the token exists is logged, never its value.
        LogFacade.info(TAG, "jVerifyLoginReq::risk_security_num present = ${!LoginSession.accessToken.isNullOrEmpty()}")
        // sessionId fills the ali_risk_token query and deviceFingerprint fills yd_risk_token.
        val apiCall = RetrofitProvider.getInstanceForClass(LoginApi::class.java).jiguangAuth(params, sessionId, deviceFingerprint)
        apiCall.enqueue(true) {
            setOnResponse { _, response ->
                LoginFeature.i(TAG, "jVerifyLogin:: result = ${response.isSuccessful}")
                if (response.isSuccessful) {
                    val loginBean = response.body()
                    // A 2xx reply counts as success even with a null body, passing null code and
                    // data.
                    iPresenter.onLoginResult(true, loginBean?.code, loginBean?.data)
                    // For these two codes the server error text is toasted after the presenter is
                    // notified.
                    if (loginBean?.code == 61022 || loginBean?.code == 61021) {
                        ToastUtils.showToast(loginBean.error)
                    }
                } else {
                    // Non-2xx replies and transport failures both report false with no code or
                    // data.
                    iPresenter.onLoginResult(false, null, null)
                }
            }
            setOnFailure { _, _ ->
                iPresenter.onLoginResult(false, null, null)
            }
        }
    }
}
