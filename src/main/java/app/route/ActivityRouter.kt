/*
 * Each init replaces the whole config, so a scheme not set in that block reverts to empty.
 */
package app.route

import android.content.Context

/**
 * 页面路由：登录后配置一次，scheme 为站内链接的协议头。
 */
object ActivityRouter {

    class Config(
        var scheme: String = "",
    )

    var config: Config = Config()
        private set

    @JvmStatic
    fun init(context: Context, init: Config.() -> Unit) {
        config = Config().apply(init)
    }
}
