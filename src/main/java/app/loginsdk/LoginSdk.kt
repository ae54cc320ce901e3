/*
 * init passes the context and the configuration block straight to PrivacyProtocolManager.configure
 * and does nothing else.
 */
package app.loginsdk

import android.content.Context
import privacy.protocol.PrivacyProtocolManager

/**
 * 登录 SDK 初始化：隐私同意后按配置初始化微信登录（及支付宝登录），交给 PrivacyProtocolManager.configure。
 */
object LoginSdk {

    @JvmStatic
    fun init(context: Context, init: PrivacyProtocolManager.Config.() -> Unit) {
        PrivacyProtocolManager.configure(context, init)
    }
}
