package app.download.store

import java.util.concurrent.ConcurrentHashMap

/**
 * 下载进度存储（内存）：按 url 记下已下载的字节数，断点续传时读取。
 */
class DefaultDownloadStore {

    private val offsets = ConcurrentHashMap<String, Long>()

    fun getOffset(url: String): Long = offsets[url] ?: 0L

    fun saveOffset(url: String, offset: Long) {
        offsets[url] = offset
    }
}
