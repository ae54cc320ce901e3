package app.storage.kv

import app.util7.JsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 轻量级键值对存储
 *  KeyValueStore：一个抽象类，定义了一组用于存储和检索基本数据类型和字符串集合的方法。这个类的目的是提供一个通用的接口，用于存储和检索键值对，而不绑定到特定的存储机制
 *   它的主要方法用于读取不同类型的值（如布尔、整型、长整型、浮点数、字符串和字符串集合）以及写入这些类型的值。
 */

abstract class KeyValueStore(@JvmField val name: String) {
    /**
     * 通过键值检索数据。
     */
    abstract fun getString(key: String): String?

    /**
     * 清理保存的所有数据。
     */
    abstract fun clear()

    /**
     * 使用键检索 boolean 值
     */
    abstract fun getBoolean(key: String, defaultValue: Boolean = false): Boolean

    /**
     * 使用键检索 float 值。
     */
    abstract fun getFloat(key: String, defaultValue: Float): Float

    /**
     * 使用键检索 int 值
     */
    abstract fun getInt(key: String, defaultValue: Int = 0): Int

    /**
     * 使用键检索 long 值
     */
    abstract fun getLong(key: String, defaultValue: Long = 0): Long

    /**
     * 使用键值检索数据，不存在时返回默认值
     */
    abstract fun getStringWithDefault(key: String, defaultValue: String): String?

    /**
     * 使用键值检索字符串集。
     */
    abstract fun getStringSet(key: String): Set<String?>?

    /**
     * 用键检索字符串集，不存在时返回默认值
     */
    abstract fun getStringSetWithDefault(key: String, defaultValue: Set<String>): Set<String?>?

    /**
     * 使用键存储 float 值
     */
    abstract fun putFloat(key: String, value: Float?)

    /**
     * 用键存储boolean的值
     */
    abstract fun putBoolean(key: String, value: Boolean?)
    /**
     * Stores an int value by key. Both shown backends treat a null value as removal of the key.
     * Both do nothing when their backing instance cannot be opened.
     */
    abstract fun putInt(key: String, value: Int?)

    /**
     * 使用键存储 long 值
     */
    abstract fun putLong(key: String, value: Long?)

    /**
     * 使用键存储字符串集
     */
    abstract fun putStringSet(key: String, value: Set<String?>?)

    /**
     * 使用键存储字符串值
     */
    abstract fun putString(key: String, value: String?)

    /**
     * 删除键对应的值并返回结果。
     */
    abstract fun remove(key: String): Boolean

    // ---- Other names the callers use; each goes through the typed members above. ----

    /**
     * Stores the value under its own type; a null value removes the key, and any other type is
     * stored as its json text.
     */
    fun put(key: String, value: Any?) {
        when (value) {
            null -> remove(key)
            is String -> putString(key, value)
            is Boolean -> putBoolean(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Float -> putFloat(key, value)
            is Set<*> -> putStringSet(key, value.map { it?.toString() }.toSet())
            else -> putString(key, JsonUtils.toJson(value))
        }
    }

    fun save(key: String, value: Any?) = put(key, value)

    operator fun set(key: String, value: Any?) = put(key, value)

    fun encode(key: String, value: Any?) = put(key, value)

    fun getString(key: String, defaultValue: String): String =
        getStringWithDefault(key, defaultValue) ?: defaultValue

    fun getStringOrDefault(key: String, defaultValue: String): String = getString(key, defaultValue)

    fun readBoolean(key: String, defaultValue: Boolean = false): Boolean = getBoolean(key, defaultValue)

    fun decodeBool(key: String, defaultValue: Boolean = false): Boolean = getBoolean(key, defaultValue)

    suspend fun getStringSuspend(key: String): String? = withContext(Dispatchers.IO) { getString(key) }

    suspend fun putStringSuspend(key: String, value: String?) = withContext(Dispatchers.IO) { putString(key, value) }

    fun putObject(key: String, value: Any?) = putString(key, JsonUtils.toJson(value))

    /** The stored json read back as the default's class, or the default when none is stored. */
    fun <T : Any> getObject(key: String, defaultValue: T): T {
        val json = getString(key)
        if (json.isNullOrEmpty()) return defaultValue
        return try {
            JsonUtils.fromJson(json, defaultValue.javaClass) ?: defaultValue
        } catch (e: Exception) {
            defaultValue
        }
    }
}
