package app.download.connection

import java.net.HttpURLConnection
import java.net.URL

/**
 * 下载连接：按配置的超时打开 HTTP 连接。
 */
class DownloadConnection(private val connection: HttpURLConnection) {

    fun open(): HttpURLConnection {
        connection.connect()
        return connection
    }

    class Options {
        var connectTimeout: Int = 0
            private set
        var readTimeout: Int = 0
            private set

        fun connectTimeout(millis: Int): Options {
            connectTimeout = millis
            return this
        }

        fun readTimeout(millis: Int): Options {
            readTimeout = millis
            return this
        }
    }

    class Factory(private val options: Options) {
        fun create(url: String): DownloadConnection {
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.connectTimeout = options.connectTimeout
            connection.readTimeout = options.readTimeout
            return DownloadConnection(connection)
        }
    }
}
