/*
 * Handles the results of automatic token refresh. Codes 50200 and 60021 lead to a logout. The
 * logout is debounced through MainApplication.kickOutTime, so results arriving within
 * DEFAULT_DELAY of the last kick-out trigger no further logout. Each logout that passes the
 * debounce is recorded as an APM event. Code 60010 is only recorded as a timestamp-validation
 * event.
 */
package app.init

import android.os.SystemClock
import app.apm.ApmSdk
import app.event.bus.EventBusProxy
import app.log6.LogFacade
import app.network.listener.ResultListener
import app.session.AuthSession
import app.storage2.StorageManager
import app.task3.Threads
import auth.bean.AuthBean
import auth.model.LogoutInfo

class TokenRefreshListener : ResultListener {

    override fun onResult(authBean: AuthBean) {
        val code = authBean.code
        val error = authBean.error
        val tokenTime = authBean.tokenTime
        val authCode = authBean.authCode
        LogFacade.info(
            MainApplication.TAG,
            "registerTokenRefreshListener::code=$code,error=$error,tokenTime=$tokenTime,authCode=$authCode"
        )

        //这些状态码需要登出
        if (code in listOf(50200, 60021)) {
            val currentTime = SystemClock.elapsedRealtime()
            //全局登录登出操作防抖
            if (currentTime - MainApplication.kickOutTime > MainApplication.DEFAULT_DELAY) {
                //登出埋点
                val pairs = arrayOf(
                    "uid" to AuthSession.userId.toString(),
                    "statusCode" to code?.toString().orEmpty(),
                    "requestCode" to authBean.requestAuthCode.orEmpty(),
                    "authCode" to authBean.authCode.orEmpty(),
                    "localAuthCode" to AuthSession.authToken.orEmpty(),
                    "error" to error.orEmpty(),
                )
                // The event is logged before the account check below. A 60021 for a different
                // account is still recorded, but it causes no logout.
                ApmSdk.getStorage().logEvent(
                    "/base/network/auth/refresh_code_logout",
                    mapOf(*pairs)
                )
                //请求鉴权码与当前登录不是用一个账号
                if (code == 60021 && authBean.requestAuthCode != AuthSession.authToken) {
                    // Returning before kickOutTime is updated means a mismatched result neither
                    // logs out nor starts the debounce window.
                    return
                }
                // kickOutTime is set right away while the logout is posted later. A second result
                // arriving during the delay is therefore already debounced.
                MainApplication.kickOutTime = currentTime
                //触发登出
                Threads.runOnMainDelayed(1000) {
                    EventBusProxy.post(LogoutInfo(true, from = "refreshToken"))
                }
            }
        }
        //时间戳验证
        if (code == 60010) {
            //时间戳验证不通过埋点
            val pairs = arrayOf(
                "uid" to AuthSession.userId.toString(),
                "umid" to StorageManager.notClearStorage.getStringWithDefault("risk_umid", "").orEmpty(),
                "systemTime" to System.currentTimeMillis().toString(),
                "statusCode" to code?.toString().orEmpty(),
                "requestCode" to authBean.requestAuthCode.orEmpty(),
                "authCode" to authBean.authCode.orEmpty(),
                "localAuthCode" to AuthSession.authToken.orEmpty(),
                "error" to error.orEmpty(),
            )
            // This path only records the event. It does not log out or touch kickOutTime.
            ApmSdk.getStorage().logEvent(
                "/base/network/auth/timestamp_invalid", mapOf(*pairs)
            )
        }
    }
}
