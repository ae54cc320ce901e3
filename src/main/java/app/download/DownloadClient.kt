package app.download

import android.content.Context
import app.download.connection.DownloadConnection
import app.download.store.DefaultDownloadStore

/**
 * 文件下载客户端的全局配置：进度存储与连接工厂，启动时设置一次。
 */
object DownloadClient {

    var stores: (() -> DefaultDownloadStore)? = null
        private set
    var connections: DownloadConnection.Factory? = null
        private set

    @JvmStatic
    fun initialize(context: Context): DownloadClient = this

    fun setStoreFactory(factory: () -> DefaultDownloadStore): DownloadClient {
        stores = factory
        return this
    }

    fun setConnectionFactory(factory: DownloadConnection.Factory): DownloadClient {
        connections = factory
        return this
    }
}
