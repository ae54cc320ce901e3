package lib.core.base.storage.config.prefs

import app.storage.kv.KeyValueStore

/** Reads a stored value, 0 when it is absent. */
object SpHelper {
    @JvmStatic
    fun getInt(store: KeyValueStore, key: String): Int = store.getInt(key, 0)
}
