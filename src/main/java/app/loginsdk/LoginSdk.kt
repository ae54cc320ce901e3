package app.loginsdk

import android.content.Context
import privacy.protocol.PrivacyProtocolManager
import wechat.login.WeChatLoginManager

/**
 * 登录 SDK 初始化：隐私同意后按配置初始化微信登录。
 */
object LoginSdk {

    @JvmStatic
    fun init(context: Context, init: PrivacyProtocolManager.Config.() -> Unit) {
        val config = PrivacyProtocolManager.Config().apply(init)
        WeChatLoginManager.initialize(context, config.wxConfig)
    }
}
