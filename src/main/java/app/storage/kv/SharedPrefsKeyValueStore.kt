/*
 * Implements KeyValueStore over one Android SharedPreferences file named storeName, opened lazily
 * through getPreferences() on first use. While the file can't be opened, because there is no
 * StorageManager context or the name is blank, reads return the default or null and writes do
 * nothing. Each write builds its own editor and finishes with apply(). The change is visible in
 * memory at once, but the disk write happens in the background and its failure is not reported
 * back.
 */
package app.storage.kv

import android.content.Context
import android.content.SharedPreferences
import app.storage2.StorageManager

/**
 * 内部使用 SharedPreferences 作为后端的键值存储。
 */
class SharedPrefsKeyValueStore(name: String) : KeyValueStore(
    name
) {
    //SharedPreferences 文件名
    private val storeName: String

    //延迟打开的 SharedPreferences 实例
    @JvmField
    var preferences: SharedPreferences? = null

    init {
        this.storeName = name
    }

    //获取 key 对应的字符串值，不存在时返回 null。
    override fun getString(key: String): String? {
        return getPreferences()?.getString(key, null)
    }

    //清理所有数据.
    override fun clear() {
        // If no preferences can be opened, clear does nothing, and no file is touched.
        getPreferences()?.let { preferences ->
            val editor = preferences.edit()
            editor.clear()
            editor.apply()
        }
    }

    //获取 key 对应的 boolean 值，不存在时返回默认值.
    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return getPreferences()?.getBoolean(key, defaultValue) ?: defaultValue
    }

    //获取 key 对应的 float 值，不存在时返回默认值.
    override fun getFloat(key: String, defaultValue: Float): Float {
        return getPreferences()?.getFloat(key, defaultValue) ?: defaultValue
    }

    //获取 key 对应的 int 值，不存在时返回默认值.
    override fun getInt(key: String, defaultValue: Int): Int {
        return getPreferences()?.getInt(key, defaultValue) ?: defaultValue
    }

    //获取 key 对应的 long 值，不存在时返回默认值.
    override fun getLong(key: String, defaultValue: Long): Long {
        return getPreferences()?.getLong(key, defaultValue) ?: defaultValue
    }

    //获取 key 对应的字符串值，不存在时返回默认值.
    override fun getStringWithDefault(key: String, defaultValue: String): String? {
        // The elvis only matters when no preferences could be opened. Otherwise the platform call
        // already returns defaultValue for a missing key.
        return getPreferences()?.getString(key, defaultValue) ?: defaultValue
    }

    //获取 key 对应的字符串集，不存在时返回 null.
    override fun getStringSet(key: String): Set<String?>? {
        return getPreferences()?.getStringSet(key, null)
    }

    //获取 key 对应的字符串集，不存在时返回默认值.
    override fun getStringSetWithDefault(key: String, defaultValue: Set<String>): Set<String?>? {
        return getPreferences()?.getStringSet(key, defaultValue) ?: defaultValue
    }

    //存储 float 值，值为 null 时删除 key.
    override fun putFloat(key: String, value: Float?) {
        getPreferences()?.let { preferences ->
            val editor = preferences.edit()
            // Editor put calls return an Editor for chaining, so only a null value should reach
            // remove. For example, putFloat("k", null) deletes k instead of storing anything.
            if (value == null || editor.putFloat(key, value) == null) {
                editor.remove(key)
            }
            // apply() runs in both branches, so either the new value or the removal is committed.
            editor.apply()
        }
    }

    //存储 boolean 值，值为 null 时删除 key.
    override fun putBoolean(key: String, value: Boolean?) {
        getPreferences()?.let { preferences ->
            val editor = preferences.edit()
            if (value == null || editor.putBoolean(key, value) == null) {
                editor.remove(key)
            }
            editor.apply()
        }
    }

    //存储 int 值，值为 null 时删除 key.
    override fun putInt(key: String, value: Int?) {
        getPreferences()?.let { preferences ->
            val editor = preferences.edit()
            if (value == null || editor.putInt(key, value) == null) {
                editor.remove(key)
            }
            editor.apply()
        }
    }

    //存储 long 值，值为 null 时删除 key.
    override fun putLong(key: String, value: Long?) {
        getPreferences()?.let { preferences ->
            val editor = preferences.edit()
            if (value == null || editor.putLong(key, value) == null) {
                editor.remove(key)
            }
            editor.apply()
        }
    }

    //存储字符串集，值为 null 时删除 key.
    override fun putStringSet(key: String, value: Set<String?>?) {
        getPreferences()?.let { preferences ->
            val editor = preferences.edit()
            //值为 null 时删除
            if (value == null || editor.putStringSet(key, value) == null) {
                editor.remove(key)
            }
            editor.apply()
        }
    }

    //存储字符串值.
    override fun putString(key: String, value: String?) {
        getPreferences()?.let { preferences ->
            val editor = preferences.edit()
            // There is no null check here: a null value goes straight to putString, which on
            // SharedPreferences has the same effect as removing the key.
            editor.putString(key, value)
            editor.apply()
        }
    }

    //移除 key，SharedPreferences 可用时返回 true.
    override fun remove(key: String): Boolean {
        // Returns true once the removal is queued by apply(), not once it reaches disk. The key
        // does not need to have existed.
        getPreferences()?.let { preferences ->
            val editor = preferences.edit()
            editor.remove(key)
            editor.apply()
            return true
        }
        // false only means that no preferences could be opened.
        return false
    }

    // region 私有方法

    //context 可用且名称不为空白时打开 SharedPreferences.
    fun openPreferences() {
        val context = StorageManager.context
        // A null context or a blank name leaves preferences null, so every later call tries to
        // open again until a context is available.
        if (context != null && !storeName.isBlank()) {
            preferences = context.getSharedPreferences(storeName, Context.MODE_PRIVATE)
        }
    }

    //获取 SharedPreferences，未打开时先打开.
    fun getPreferences(): SharedPreferences? {
        // After one successful open, the cached instance is returned without asking the context
        // again.
        if (preferences == null) {
            openPreferences()
        }
        return preferences
    } // endregion
}
