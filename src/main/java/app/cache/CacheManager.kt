/*
 * A concurrent map backs the cache; clear() removes every entry.
 */
package app.cache

import java.util.concurrent.ConcurrentHashMap

/**
 * 账号内存缓存：登录期间存放的数据，登出时整体清空。
 */
object CacheManager {

    private val cache = ConcurrentHashMap<String, Any>()

    @JvmStatic
    fun clear() {
        cache.clear()
    }
}
