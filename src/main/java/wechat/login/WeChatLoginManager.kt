/*
 * Runs WeChat sign-in for the app through a singleton that holds the config and a WeChat service
 * object, both set by initialize. initialize must run before any login call, because wxService is
 * lateinit. loginWeChat hands back only the authorization code and state that WeChat returns.
 * doLogin goes further: it sends that code, with channel and session values, to the backend login
 * endpoint and reports the outcome through a LoginCallback. verifyWeChat wraps doLogin and turns
 * its callback into a LiveResult holding a WxLoginVerifyResult.
 */
package wechat.login

import android.content.Context
import app.api4.RetrofitProvider
import app.authresult.LoginResult
import app.common3.AppGlobals
import app.common3.ChannelManager
import app.common3.ToastUtils
import result.LiveResult
import app.log6.LogFacade
import app.route2.Route
import app.util7.PackageUtils
import com.elradex.login.common.bean.LoginBean
import com.cydanix.core.common.data.wechat.WeChatLoginResponse
import com.cydanix.core.common.data.wechat.WxLoginBean
import com.cydanix.core.common.data.wechat.WxLoginVerifyResult
import login.callback.LoginCallback
import login.model.LoginAction
import login.model.LoginChannel
import login.track.LoginSession
import wechat.api.LoginApi

object WeChatLoginManager {

    private val tag = this.javaClass.simpleName

    /**
     * Starts as a LoginConfig with a null appId and debug off, and changes only when initialize
     * receives a non-null config.
     */
    var config: LoginConfig = LoginConfig()


    @JvmStatic
    fun initialize(context: Context, config: LoginConfig?) {
        // A null config keeps the current value and only logs an error, and wxService is still
        // created in both cases.
        if (config != null) {
            this.config = config
            LoginLogger.logger.i(tag, "initialize :: config = $config")
        } else {
            LoginLogger.logger.e(tag, "initialize :: config is null, this should not be null")
        }
        // Each call builds a new WeChatLogin, so a second call to initialize replaces the first
        // instance.
        wxService = WeChatLogin(context)
    }


    fun verifyWeChat(requireRoute: Route): LiveResult<WxLoginVerifyResult>{

        val liveResult = LiveResult<WxLoginVerifyResult>()

        // When WeChat is missing, the user sees a toast and the LiveResult comes back without a
        // value ever being set, so observers get nothing rather than a failure result.
        if (!PackageUtils.isAppInstalled2(AppGlobals.appContext, "com.tencent.mm")
        ) {
            ToastUtils.showToast("请先安装微信")
            return liveResult
        }

        // The LiveResult is returned at once and filled later, from whichever callback method
        // runs.
        WeChatLoginManager.doLogin(object : LoginCallback{
            override fun onFallback(
                cancel: Boolean,
                action: LoginAction,
                message: String?
            ) {
                // A fallback reports failure with only the action value, and loginBean stays
                // unset.
                val wxLoginVerifyResult = WxLoginVerifyResult()
                wxLoginVerifyResult.success = false
                wxLoginVerifyResult.verifyAction = action.value
                liveResult.value = wxLoginVerifyResult
            }

            override fun onVerified(
                success: Boolean,
                code: Int?,
                data: LoginBean?,
                type: LoginChannel,
                action: LoginAction
            ) {
                val wxLoginVerifyResult = WxLoginVerifyResult()
                wxLoginVerifyResult.success = success
                wxLoginVerifyResult.verifyAction = action.value
                // The fields are copied one by one. When data is null, as on every failed path in
                // doLogin, all copied fields are null, yet loginBean itself is still set.
                val wxLoginBean = WxLoginBean()
                wxLoginBean.nickname = data?.nickname
                wxLoginBean.avatar = data?.avatar
                wxLoginBean.auth_id = data?.auth_id
                wxLoginBean.action = data?.action
                wxLoginBean.id = data?.id
                wxLoginBean.member_id = data?.member_id
                wxLoginBean.token = data?.token
                wxLoginBean.sex = data?.sex
                wxLoginVerifyResult.loginBean = wxLoginBean
                liveResult.value = wxLoginVerifyResult
            }

        })

        return liveResult
    }

    fun loginWeChat(requireRoute: Route): LiveResult<WeChatLoginResponse> {

        val liveResult = LiveResult<WeChatLoginResponse>()

        if (!PackageUtils.isAppInstalled2(AppGlobals.appContext, "com.tencent.mm")
        ) {
            ToastUtils.showToast("请先安装微信")
            return liveResult
        }

        wxService.login {
            // Every branch posts a response, and only OK sets success to true. If a key is missing
            // from extras, Kotlin's toString on null gives the text "null", so code and state are
            // never null references.
            when (LoginResult.of(it.code)) {
                LoginResult.OK -> {
                    LoginLogger.logger.i(tag, "doLogin :: ok")
                    liveResult.value =
                        WeChatLoginResponse(
                            true,
                            it.extras["code"].toString(),
                            it.extras["state"].toString()
                        )
                }
                LoginResult.CANCEL -> {
                    LoginLogger.logger.i(tag, "doLogin :: canceled")
                    liveResult.value =
                        WeChatLoginResponse(
                            false,
                            it.extras["code"].toString(),
                            it.extras["state"].toString()
                        )
                }
                LoginResult.DENY -> {
                    LoginLogger.logger.e(tag, "doLogin :: denied")
                    liveResult.value =
                        WeChatLoginResponse(
                            false,
                            it.extras["code"].toString(),
                            it.extras["state"].toString()
                        )
                }
                else -> {
                    LoginLogger.logger.i(tag, "doLogin :: unknow")
                    liveResult.value =
                        WeChatLoginResponse(
                            false,
                            it.extras["code"].toString(),
                            it.extras["state"].toString()
                        )
                }
            }
        }
        return liveResult

    }


    /**
     * The value is forwarded to confirmPay only when it is a non-empty String. A missing,
     * non-String or empty query is ignored without any message.
     */
    fun handleWxQuery(requireRoute: Route) {
        val query = requireRoute.getValue("query") as? String
        if (!query.isNullOrEmpty()) {
            wxService.confirmPay(query)
        }
    }


    fun doLogin(callback: LoginCallback?) {
        LoginLogger.logger.i(tag, "doLogin :: start...")
        wxService.login {

            // Results other than OK, CANCEL and DENY are reported to the callback as a failed
            // verification.
            when (LoginResult.of(it.code)) {

                LoginResult.OK -> {
                    LoginLogger.logger.i(tag, "doLing :: success")

                    // This map is the request body for loginWithWechat. It holds the WeChat code,
                    // the app channel and the session access token under risk_security_num, with
                    // an empty string when there is no token.
                    val item = HashMap<String, String>()
                    item["code"] = it.extras["code"].toString() //微信授权用户确认的code码
                    item["channel_key"] = ChannelManager.channel
                    item["risk_security_num"] = LoginSession.accessToken ?: ""

                    // A null session id or user id is sent as an empty string.
                    val sessionId = LoginSession.sessionId ?: ""
                    val userName = LoginSession.userId ?: ""


                    // Only whether the token is present is logged, never its value.
                    LogFacade.info(
                        tag, "login::risk_security_num present = ${!LoginSession.accessToken.isNullOrEmpty()}"
                    )
                    RetrofitProvider.getInstanceForClass(LoginApi::class.java)
                        .loginWithWechat(
                            item, sessionId, userName
                        ).enqueue {

                            onResponse { success, response ->
                                LoginLogger.logger.i(
                                    tag,
                                    "login :: onResponse : success = $success, response = $response"
                                )
                                // For either of these two response codes the server's error text
                                // is shown as a toast, whatever the success flag, and the callback
                                // below still runs.
                                if (response.code == 61022 || response.code == 61021) {
                                    ToastUtils.showToast(response.error)
                                }
                                // On success the response code and data go to the callback. On
                                // failure both are dropped and the callback gets nulls.
                                if (success) {
                                    callback?.onVerified(
                                        true, response.code, response.data,
                                        LoginChannel.WECHAT
                                    )
                                } else {
                                    callback?.onVerified(
                                        false, null, null, LoginChannel.WECHAT
                                    )
                                }

                            }
                            // A failed request gives the caller the same failed verification as an
                            // unsuccessful response, so the callback cannot tell the two apart.
                            onFailure {
                                LoginLogger.logger.i(
                                    tag,
                                    "login :: onFailure : exp = ${it.message}"
                                )
                                callback?.onVerified(false, null, null, LoginChannel.WECHAT)
                            }
                        }
                }
                // Cancel and deny end the login without contacting the backend.
                LoginResult.CANCEL -> {
                    LoginLogger.logger.i(tag, "doLogin :: canceled")
                    callback?.onVerified(false, null, null, LoginChannel.WECHAT)
                }
                LoginResult.DENY -> {
                    LoginLogger.logger.e(tag, "doLogin :: denied")
                    callback?.onVerified(false, null, null, LoginChannel.WECHAT)
                }
                else -> {
                    callback?.onVerified(false, null, null, LoginChannel.WECHAT)
                }
            }
        }
    }


    /**
     * Reading this before initialize has run throws UninitializedPropertyAccessException.
     */
    lateinit var wxService: WeChatLogin

    /**
     * Both properties are vars, so any holder of the config object can change it after initialize
     * has stored it.
     */
    data class LoginConfig(var appId: String? = null, var debug: Boolean = false)
}
