/*
 * Sets up the device risk-token service at app startup and reports its callbacks. init builds a
 * DeviceManager config with ALI as the default vendor and registers SessionCallback. If that setup
 * throws, init logs and returns without triggering anything. If it succeeds and no user is logged
 * in, init calls runAction with NONE. runAction hands an action to DeviceManager on a background
 * thread, only in the main process. SessionCallback logs each SDK callback and records it as an
 * APM track event; refresh tokens go to LoginSession and umids go to
 * StorageManager.notClearStorage.
 */
package app.risk

import android.app.Application
import android.content.Context
import app.apm.ApmSdk
import app.device.token.DeviceTokenConfig
import app.device.token.AliDeviceTokenConfig
import app.device.token.TokenListener
import app.device.vendor.LoginAction
import app.device.vendor.Vendor
import app.device2.DeviceManager
import app.log6.LogFacade
import app.session.AuthSession
import app.storage2.StorageManager
import app.thread3.ThreadUtils
import app.util7.AppUtils
import login.track.LoginSession

object SecurityInitializer {
    //intent:加载风控设备id的服务
    fun init(application: Application) {
        // Config and listener registration share one try, so the listener is registered only if
        // DeviceManager.init returns normally. Any Throwable from either call is caught, so a
        // setup failure does not stop app startup.
        try {
            DeviceManager.init(application, DeviceManager.Config(
                debug = false,
                isPushToken = true,
                isPushTokenWithoutLogin = true,
                deviceTokenConfig = DeviceTokenConfig(
                    defaultVendor = Vendor.ALI,
                    aliConfig = AliDeviceTokenConfig(
                        aliKey = "YOUR_ALI_APP_KEY",
                        aliInitInternal = 2000L,// 风控 token 探测间隔，单位：ms
                        aliMaxInitCount =  20,// 最大尝试次数
                        aliMaxTokenLen = 4096,
                        aliDelayTime = 2000L,// 变更 session 后，延迟探测的时间
                    ),
                )
            ))
            DeviceManager.registerListener(SessionCallback())
        } catch (e: Throwable) {
            LogFacade.error(
                tag = "SecurityInitializer",
                message = "init :: setConfig 失败，继续运行: $e"
            )
            // Returning here skips the success log and the NONE collection, so no action reaches a
            // service whose setup failed.
            return
        }
        // 到此，SDK 服务已经被加载
        LogFacade.info(tag = "SecurityInitializer", message = "DeviceTokenService 配置完成")

        // 未登录时，以 NONE 触发一次采集
        if (!AuthSession.isLoggedIn()) {
            // Logged-in users get no NONE action from init.
            runAction(application, LoginAction.NONE)
        }
    }

    // login :: 在主进程的后台线程中把登录行为交给 SDK，触发设备 token 采集上报
    fun runAction(context: Context, action: LoginAction) {
        // Outside the main process the call does nothing, so no background work is scheduled
        // there.
        if (!AppUtils.isMainProcess(context)) return
        // The call returns before applyAction runs. Errors thrown inside the block are caught and
        // logged here and never reach the caller, so the caller cannot learn whether the
        // collection started.
        ThreadUtils.runInBackground {
            try {
                DeviceManager.applyAction(action)
                LogFacade.info(
                    tag = "SecurityInitializer", message = "DeviceTokenService 采集上报已触发-$action"
                )
            } catch (e: Throwable) {
                LogFacade.error(
                    tag = "SecurityInitializer", message = "login :: action=$action, error=$e"
                )
            }
        }
    }

    /**
     * Each callback writes a debug or error log line and one track event under its own path.
     * Numbers and booleans are stored as strings, so code 0 is put as "0" and success true as
     * "true".
     */
    class SessionCallback : TokenListener {
        override fun onError(code: Int, msg: String, action: String, vendor: Vendor) {
            LogFacade.error(
                tag = "SecurityInitializer",
                message = "onError :: code=$code, msg=$msg, action=$action, vendor=$vendor"
            )
            ApmSdk.storage.track("/risky/session/error") {
                put("code", code.toString())
                put("msg", msg)
                put("action", action)
                put("vendor", vendor.type)
            }
        }

        /**
         * Besides the codes, this event records the SDK's try count and timeTMS, which is stored
         * under the cost key.
         */
        override fun onResult(
            success: Boolean,
            code: Int,
            sdkCode: Int,
            error: String,
            tryCount: Int,
            timeTMS: Int,
            tokenLen: Int,
            vendor: Vendor
        ) {
            LogFacade.debug(
                tag = "SecurityInitializer",
                message = "onInit :: success=$success, sdkCode=$sdkCode, vendor=$vendor"
            )
            ApmSdk.storage.track("/risky/session/init") {
                put("success", success.toString())
                put("code", code.toString())
                put("sdk_code", sdkCode.toString())
                put("error", error)
                put("try_count", tryCount.toString())
                put("cost", timeTMS.toString())
                put("vendor", vendor.type)
            }
        }

        /**
         * Only the token's length is logged and tracked, never the token text. For example, a
         * 300-character token is reported as token_len "300".
         */
        override fun onPreResult(success: Boolean, code: Int, error: String, token: String, timeTMS: Int, vendor: Vendor) {
            LogFacade.debug(
                tag = "SecurityInitializer",
                message = "onRefresh :: success=$success, tokenLen=${token.length}"
            )
            ApmSdk.storage.track("/risky/session/refresh") {
                put("success", success.toString())
                put("code", code.toString())
                put("error", error)
                put("cost", timeTMS.toString())
                put("token_len", token.length.toString())
                put("vendor", vendor.type)
            }
            if (token.isNotEmpty()) {
                when (vendor) {
                    // Only a non-empty token is stored, so an empty refresh keeps the previous
                    // value. The ALI token goes to the session id and the IXVATEC token to the user
                    // id. Other vendors are ignored.
                    Vendor.ALI -> LoginSession.sessionId = token
                    Vendor.IXVATEC -> LoginSession.userId = token
                    else -> {}
                }
            }
        }

        /**
         * Unlike the refresh token, the umid is written in full to both the log and the track
         * event.
         */
        override fun onToken(umid: String, vendor: Vendor) {
            LogFacade.debug(tag = "SecurityInitializer", message = "onUmid :: umid=$umid, vendor=$vendor")
            ApmSdk.storage.track("/risky/session/onUmid") {
                put("umid", umid)
                put("vendor", vendor.type)
            }
            if (umid.isNotEmpty()) {
                when (vendor) {
                    // The storage key is per vendor, so ALI and IXVATEC umids never overwrite each
                    // other. Empty umids are not saved.
                    Vendor.ALI -> StorageManager.notClearStorage.set("risky_key_ali", umid)
                    Vendor.IXVATEC -> StorageManager.notClearStorage.set("risky_key_ixvatec", umid)
                    else -> {}
                }
            }
        }
    }
}
