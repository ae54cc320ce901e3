package cache

import java.util.concurrent.ConcurrentHashMap

/**
 * The in-memory cache of the voice-room module: entries live for one login and are cleared when
 * the module is initialised.
 */
object RoomCacheManager {

    private val cache = ConcurrentHashMap<String, Any>()

    @JvmStatic
    fun initialize() {
        cache.clear()
    }
}
