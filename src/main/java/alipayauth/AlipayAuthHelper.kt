/*
 * Fetches a sign string from the backend, hands it to the Alipay SDK's AuthTask on a new thread,
 * and reports an AlipayLoginResponse through a callback. requestAuth chains requestSignInfo into
 * authorize, and each failure path yields a response with success false. The callback from
 * authorize runs on that worker thread, not on the caller's thread.
 */
package alipayauth

import com.alipay.sdk.app.AuthTask
import com.cydanix.core.common.data.alipay.AlipayLoginResponse
import com.cydanix.feature.login.alipay.bean.AlipayAuthResult
import com.cydanix.feature.login.alipay.bean.AlipaySignBean
import pay.alipay.AlipayAuthApi
import app.log6.LogFacade
import app.common.request.request
import app.api4.RetrofitProvider
import app.common3.AppGlobals

/**
 * 支付宝通用鉴权类
 */
class AlipayAuthHelper {
    private val TAG = AlipayAuthHelper::class.java.simpleName

    /**
     * Error and failure both become (false, null), so callers can't tell them apart, and a success
     * may still carry a null bean.
     */
    fun requestSignInfo(callback: (isSuccess: Boolean, bean: AlipaySignBean?) -> Unit) {
        val api = RetrofitProvider.getInstanceForClass(AlipayAuthApi::class.java)
        api.getAlipaySign().request {
            setOnSuccess { _, bean: AlipaySignBean? ->
                callback(true, bean)
            }
            setOnError { _, _ ->
                callback(false, null)
            }
            setOnFailure { _, _ ->
                callback(false, null)
            }
        }
    }

    fun requestAuth(cb: (AlipayLoginResponse) -> Unit) {
        requestSignInfo { isSuccess, bean ->
            if (isSuccess) {
                // A null bean or sign_str is not rejected here; authorize turns it into an empty
                // auth string and still calls the SDK.
                authorize(bean?.sign_str, cb)
            } else {
                cb(AlipayLoginResponse().apply { success = false })
            }
        }
    }

    private fun authorize(signStr: String?, cb: (AlipayLoginResponse) -> Unit) {
        // The current activity is captured before switching to the worker thread
        val activity = AppGlobals.getTopActivity()
        val authInfo = signStr ?: ""
        Thread {
            if (activity == null) {
                cb(AlipayLoginResponse().apply { success = false })
                return@Thread
            }
            // authV2 blocks until the Alipay flow returns, so it must stay off the main thread.
            val info = AuthTask(activity).authV2(authInfo, true)
            LogFacade.info(TAG, "result = $info")
            val payResult = AlipayAuthResult(info["resultStatus"], info["result"])
            // Only status "9000" counts as success; any other status gives success false with no
            // other fields set.
            if (payResult.resultStatus == "9000") {
                // 成功
                cb(
                    AlipayLoginResponse().apply {
                        success = true
                        auth_code = payResult.auth_code
                        result_code = payResult.result_code
                        alipay_open_id = payResult.alipay_open_id
                        user_id = payResult.user_id
                    }
                )
            } else {
                cb(AlipayLoginResponse().apply { success = false })
            }
        }.start()
    }
}
