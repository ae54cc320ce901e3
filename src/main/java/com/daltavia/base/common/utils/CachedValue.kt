package com.daltavia.base.common.utils

/**
 * Holds one lazily computed value. getOrCreate runs the block until it gives a non-null value,
 * then hands that value back on every later call; the constructor value is only a default.
 */
class CachedValue<T>(@Volatile private var value: T) {
    @Volatile
    private var created = false

    @Synchronized
    fun getOrCreate(block: () -> T?): T? {
        if (created) return value
        val result = block() ?: return null
        value = result
        created = true
        return result
    }
}
