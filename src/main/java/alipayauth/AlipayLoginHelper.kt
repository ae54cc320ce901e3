/*
 * Singleton entry point for Alipay login, so initialize must run before loginWithAlipay, because
 * reading the lateinit aliService earlier throws UninitializedPropertyAccessException.
 */
package alipayauth

import android.content.Context
import com.cydanix.core.common.data.alipay.AlipayLoginResponse
import app.route2.Route
import result.LiveResult
/**
 * 支付宝一键登录
 */
object AlipayLoginHelper {

    lateinit var aliService: AlipayAuthHelper

    private val TAG = AlipayLoginHelper::class.java.simpleName

    @JvmStatic
    fun initialize(context: Context) {
        aliService = AlipayAuthHelper()
    }

    /**
     * Returns at once; the LiveResult gets its value later, when the auth callback fires.
     */
    fun loginWithAlipay(requireRoute: Route): LiveResult<AlipayLoginResponse> {
        val result = LiveResult<AlipayLoginResponse>()
        aliService.requestAuth {
            result.value = it
        }
        return result
    }
}
