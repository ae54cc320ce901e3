package app.storage.ext

import app.storage.kv.KeyValueStore

/** The stored int of the key, or 0 when none is stored. */
fun KeyValueStore.getIntValue(key: String): Int = getInt(key, 0)
