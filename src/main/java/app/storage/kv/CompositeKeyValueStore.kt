/*
 * Forwards every read and write to an optional proxy KeyValueStore. When the proxy is null, reads
 * return the caller's default, null or false, and writes do nothing. clear() never calls the
 * proxy. Instead it builds new SharedPreferences and MMKV stores under storeName and clears both.
 * Data held under that name is therefore wiped in both backends, whatever kind of store the proxy
 * is.
 */
package app.storage.kv

import app.files.AppContext
import app.log6.LogFacade
import app.storage2.StorageManager
import storage.config.PreferenceMode

/**
 * 将读写委托给代理键值存储的键值存储，
 * 清理时同时清除同名的 SharedPreferences 与 MMKV 数据
 */
class CompositeKeyValueStore(name: String, proxy: KeyValueStore?) : KeyValueStore(name) {
    /**
     * 键值存储名称，通过构造函数赋值。
     */
    @JvmField
    val storeName: String

    /**
     * 被包装的代理键值存储。
     */
    val proxy: KeyValueStore?

    /**
     * 日志 tag
     */
    private val tag = CompositeKeyValueStore::class.java.simpleName

    /**
     * storeName is used only to name the stores that clear() rebuilds. Reads and writes never use
     * it and go to the proxy, whose own name may differ.
     */
    init {
        this.storeName = name
        this.proxy = proxy
    }

    //通过代理获取字符串值，无代理时返回 null。
    override fun getString(key: String): String? {
        return proxy?.getString(key)
    }

    //清除同名的 SharedPreferences 存储，NATIVE 模式下先初始化 MMKV，再清除同名的 MMKV 存储。
    //出现异常时只记录日志。
    override fun clear() {
        // A single try covers both clears. An exception in the SharedPreferences clear or in the
        // MMKV init skips the MMKV clear; it is printed and logged, never rethrown to the caller.
        try {
            var store: KeyValueStore =
                SharedPrefsKeyValueStore(storeName)
            store.clear()
            // MMKV is initialized here only in NATIVE preference mode, and always before a
            // MmkvKeyValueStore is opened. In other modes no initialization happens in this
            // method.
            if (AppContext.config.preferenceMode === PreferenceMode.NATIVE) {
                StorageManager.initMmkv()
            }
            // Reusing storeName makes the cleared MMKV instance match the SharedPreferences file
            // of the same name. That store opens it in multi-process mode on first use.
            store = MmkvKeyValueStore(storeName)
            store.clear()
        } catch (e: Exception) {
            e.printStackTrace()
            LogFacade.wtf(tag, "clear :: exception = " + e.message)
        }
    }

    //通过代理获取 boolean 值，无代理时返回默认值。
    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return if (proxy == null) defaultValue else proxy.getBoolean(key, defaultValue)
    }

    //通过代理获取 float 值，无代理时返回默认值。
    override fun getFloat(key: String, defaultValue: Float): Float {
        return if (proxy == null) defaultValue else proxy.getFloat(key, defaultValue)
    }

    //通过代理获取 int 值，无代理时返回默认值。
    override fun getInt(key: String, defaultValue: Int): Int {
        return if (proxy == null) defaultValue else proxy.getInt(key, defaultValue)
    }

    //通过代理获取 long 值，无代理时返回默认值。
    override fun getLong(key: String, defaultValue: Long): Long {
        return if (proxy == null) defaultValue else proxy.getLong(key, defaultValue)
    }

    //通过代理获取字符串值，无代理或结果为 null 时返回默认值。
    override fun getStringWithDefault(key: String, defaultValue: String): String? {
        return proxy?.getStringWithDefault(key, defaultValue) ?: defaultValue
    }

    //通过代理获取字符串集，无代理时返回 null。
    override fun getStringSet(key: String): Set<String?>? {
        return proxy?.getStringSet(key)
    }

    //通过代理获取字符串集，无代理或结果为 null 时返回默认值。
    override fun getStringSetWithDefault(key: String, defaultValue: Set<String>): Set<String?>? {
        return proxy?.getStringSetWithDefault(
            key,
            defaultValue
        ) ?: defaultValue
    }

    //通过代理保存 float 值。
    override fun putFloat(key: String, value: Float?) {
        proxy?.putFloat(key, value)
    }

    //通过代理保存 boolean 值。
    override fun putBoolean(key: String, value: Boolean?) {
        proxy?.putBoolean(key, value)
    }

    //通过代理保存 int 值。
    override fun putInt(key: String, value: Int?) {
        proxy?.putInt(key, value)
    }

    //通过代理保存 long 值。
    override fun putLong(key: String, value: Long?) {
        proxy?.putLong(key, value)
    }

    //通过代理保存字符串集。
    override fun putStringSet(key: String, value: Set<String?>?) {
        proxy?.putStringSet(key, value)
    }

    //通过代理保存字符串值。
    override fun putString(key: String, value: String?) {
        proxy?.putString(key, value)
    }

    //通过代理移除 key，无代理时返回 false。
    override fun remove(key: String): Boolean {
        // The result is true only when a proxy exists and reports true. A missing proxy and a
        // false result both give false.
        return proxy?.remove(key) == true
    }
}
