package app.common3

/**
 * Remembers the ids of the last messages handled (up to 500), so a message delivered twice is
 * handled once: isDuplicate is true for an id already seen and records new ones.
 */
object MsgDeduplicator {
    private const val MAX_SIZE = 500
    private val seen = object : LinkedHashMap<String, Boolean>() {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, Boolean>?): Boolean = size > MAX_SIZE
    }

    @get:JvmName("instanceValue")
    val instance: MsgDeduplicator get() = this

    @JvmStatic
    @Synchronized
    fun isDuplicate(id: String?): Boolean {
        if (id.isNullOrEmpty()) return false
        if (seen.containsKey(id)) return true
        seen[id] = true
        return false
    }
}
