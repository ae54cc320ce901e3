package app.share

import android.app.Application
import app.share.client.ShareClient

/**
 * 分享入口：启动时配置各平台的 appId，并设置分享客户端。
 */
object ShareManager {

    class Config(
        var wxAppId: String = "",
        var qqAppId: String = "",
    )

    var config: Config = Config()
        private set

    var client: ShareClient? = null
        private set

    @JvmStatic
    fun init(application: Application, init: Config.() -> Unit) {
        config = Config().apply(init)
    }

    @JvmStatic
    fun setClient(shareClient: ShareClient) {
        client = shareClient
    }
}
