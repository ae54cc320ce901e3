/*
 * Drives the JVerification SDK in two stages. Initialization is followed automatically by a
 * background pre-login that fetches a security number, and login reruns pre-login before
 * requesting an auth token. Every pre-login result passes through onPreLoginResult, which caches
 * the bean in lastResult. A background pre-login posts that bean as a sticky event, while a
 * login-triggered one hands it to the login callback. The volatile flags hold pre-login back until
 * init has reported and skip it while another run is in flight.
 */
package login.jverify.manager

import android.content.Context
import app.carrier.CarrierType
import app.event.bus.EventBusProxy
import cn.com.elradex.login.jverify.bean.JVerifyResultBean
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.JVerifyDevicePermissions
import login.callback.LoginFeature
import login.jverify.config.JVerifyConfigs
import login.jverify.event.JVerifyResultEvent
import org.json.JSONObject

object JVerifyManager {

    val TAG: String = JVerifyManager::class.java.simpleName
    @Volatile
    private var isInitialized = false
    @Volatile
    private var isPreLoginRunning = false

    /**
     * Set only by a pre-login that returns 7000. After a successful auth, login changes its
     * content and vendor in place, because the callback receives this same object.
     */
    var lastResult: JVerifyResultBean? = null
        private set
    /**
     * Overwritten by every pre-login result, failures included. hasSecurityNum reads lastResult
     * instead of this field.
     */
    private var securityNum: String? = ""


    private fun handleInitResult(context: Context, code: Int?, msg: String?) {
        // This flag is set before the code is checked, so pre-login is attempted even when init
        // fails with a code other than 8000.
        isInitialized = true
        if (code == 8000) {
            LoginFeature.i(TAG, "initialize :: success")
            preLogin(context)
        } else {
            preLogin(context)
            LoginFeature
                .e(TAG, "initialize :: failed : code = $code msg = $msg")
        }
    }

    private fun onPreLoginResult(
        callback: ((Boolean, JVerifyResultBean?) -> Unit)? = null, isLogin: Boolean,
        code: Int, content: String?, operator: String?, securityNum: String?, jsonObject: JSONObject?
    ) {
        // Cleared on every outcome so that the next preLogin call is not skipped.
        isPreLoginRunning = false
        LoginFeature.i(TAG, "preLogin :: code = $code，content = $content, vendor = $operator, securityNum = $securityNum")
        this.securityNum = securityNum

        // A failed background pre-login does nothing here and keeps lastResult from any earlier
        // success.
        if (code == 7000) {
            val operatorType = CarrierType.fromVendor(operator)
            lastResult = JVerifyResultBean(securityNum, content, operatorType)
            callback?.invoke(true, lastResult)
            // Only background pre-login posts the sticky event; a login-triggered pre-login
            // answers through its callback alone.
            if (!isLogin) {
                EventBusProxy.postSticky(JVerifyResultEvent(lastResult))
            }
        } else {
            if (isLogin) {
                callback?.invoke(false, null)
            }
        }


    }

    fun hasSecurityNum(): Boolean {
        // Returns false until a pre-login has succeeded with a non-blank number. For example, a
        // null lastResult makes isNullOrBlank true, so the method returns false.
        return !lastResult?.securityNum.isNullOrBlank()
    }


    private fun clearPreLoginCache(context: Context) {
        JVerificationInterface.clearPreLoginCache(context)
    }

    fun init(context: Context) {
        LoginFeature.i(TAG, "initialize ::")
        JVerificationInterface.setDebugMode(false)
        JVerifyDevicePermissions.setIccidEnable(false)
        // Returns before the result arrives; the init callback then triggers the first pre-login.
        JVerificationInterface.init(
            context, JVerifyConfigs.config.initTimeout
        ) { code, msg ->
            handleInitResult(context, code, msg)
        }
    }

    /**
     * The callback gets (false, null) on any pre-login or auth failure. It is never invoked when
     * the stored context is gone.
     */
    fun login(callback: (Boolean, JVerifyResultBean?) -> Unit) {
        LoginFeature.i(TAG, "login ::")
        val context: Context? = JVerifyConfigs.context()
        if (context != null) {
            // If init has not reported yet, or another pre-login is running, this fails at once
            // instead of waiting.
            preLogin(context, true) { isSuccess, jVerifyResultBean ->
                if (isSuccess && jVerifyResultBean != null) {
                    LoginFeature.e(TAG, "login :: preLogin success")
                    JVerificationInterface
                        .loginAuth(
                            context, JVerifyConfigs.config.loginTimeout
                        ) { code, content, operator, tokenJson ->
                            if (code == 6000) {
                                // content holds the login token here, so it is not logged
                                LoginFeature.i(
                                    TAG, "login :: success : code = $code" +
                                            "  vendor = $operator"
                                )
                                // The SDK pre-login cache is cleared once a token is obtained.
                                clearPreLoginCache(context)
                                // From this point content holds the login token, replacing the
                                // pre-login content on the shared lastResult.
                                jVerifyResultBean.content = content
                                jVerifyResultBean.vendor = CarrierType.fromVendor(operator)
                                callback.invoke(true, jVerifyResultBean)
                            } else {
                                LoginFeature.e(
                                    TAG, "login :: failed : login failed : code = $code content = $content  operator = " +
                                            "$operator")
                                callback.invoke(false, null)
                            }

                        }
                } else {
                    LoginFeature.e(TAG, "login :: failed : preLogin failed")
                    callback.invoke(false, null)
                }

            }
        } else {
            LoginFeature.e(TAG, "login :: context is null")
        }
    }

    private fun preLogin(context: Context, isLogin: Boolean = false, callback: ((Boolean, JVerifyResultBean?) -> Unit)? = null) {
        LoginFeature.i(TAG, "preLogin :: isInitialized = $isInitialized")
        // Both guards report failure to any callback rather than queuing the request.
        if (!isInitialized) {
            LoginFeature.i(TAG, "preLogin :: jVerify has not initialized, skipped")
            callback?.invoke(false, null)
            return
        }
        if (isPreLoginRunning) {
            LoginFeature.i(TAG, "jPushPreLoginInternal :: requesting, skipped")
            callback?.invoke(false, null)
            return
        }
        isPreLoginRunning = true

        // The timeout comes from the config and defaults to 3000 ms.
        JVerificationInterface.preLogin(
            context,
            JVerifyConfigs.config.preLoginTimeout
        ) { code: Int, content: String?,
            operator: String?, securityNum: String?, jsonObject: JSONObject? ->
            onPreLoginResult(callback, isLogin, code, content, operator, securityNum, jsonObject)
        }
    }
}
