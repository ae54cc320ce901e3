package app.storage.kv

import com.tencent.mmkv.MMKV

/**
 * 内部使用 MMKV 作为后端的键值存储
 */
class MmkvKeyValueStore(name: String) : KeyValueStore(name) {
    //MMKV 实例的 ID
    private val storeName: String

    //延迟打开的 MMKV 实例
    @JvmField
    var mmkv: MMKV? = null

    init {
        this.storeName = name
    }

    //获取 key 对应的字符串值，不存在时返回 null。
    override fun getString(key: String): String? {
        return getMmkv()?.getString(key, null)
    }

    //清除存储中的所有数据。
    override fun clear() {
        getMmkv()?.clear()
    }

    //获取 key 对应的 boolean 值，不存在时返回默认值。
    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return getMmkv()?.getBoolean(key, defaultValue) ?: defaultValue
    }

    //获取 key 对应的 float 值，不存在时返回默认值。
    override fun getFloat(key: String, defaultValue: Float): Float {
        return getMmkv()?.getFloat(key, defaultValue) ?: defaultValue
    }

    //获取 key 对应的 int 值，不存在时返回默认值。
    override fun getInt(key: String, defaultValue: Int): Int {
        return getMmkv()?.getInt(key, defaultValue) ?: defaultValue
    }

    //获取 key 对应的 long 值，不存在时返回默认值。
    override fun getLong(key: String, defaultValue: Long): Long {
        return getMmkv()?.getLong(key, defaultValue) ?: defaultValue
    }

    //获取 key 对应的字符串值，不存在时返回默认值。
    override fun getStringWithDefault(key: String, defaultValue: String): String? {
        // getString on MMKV may still return null, so defaultValue is applied again.
        return getMmkv()?.getString(key, defaultValue) ?: defaultValue
    }

    //获取 key 对应的字符串集，不存在时返回 null。
    override fun getStringSet(key: String): Set<String?>? {
        return getMmkv()?.getStringSet(key, null)
    }

    //获取 key 对应的字符串集，不存在时返回默认值。
    override fun getStringSetWithDefault(key: String, defaultValue: Set<String>): Set<String?>? {
        return getMmkv()?.getStringSet(key, defaultValue) ?: defaultValue
    }

    //存储 float 值，值为 null 时删除 key。
    override fun putFloat(key: String, value: Float?) {
        // The null check only detects a missing MMKV instance. The put returns a non-null editor
        // whenever an instance exists. A null value falls through to remove, which does nothing
        // when no instance can be opened.
        if (value != null && getMmkv()?.putFloat(key, value) != null) return
        getMmkv()?.remove(key)
    }

    //存储 boolean 值，值为 null 时删除 key。
    override fun putBoolean(key: String, value: Boolean?) {
        if (value != null && getMmkv()?.putBoolean(key, value) != null) return
        getMmkv()?.remove(key)
    }

    //存储 int 值，值为 null 时删除 key。
    override fun putInt(key: String, value: Int?) {
        if (value != null && getMmkv()?.putInt(key, value) != null) return
        getMmkv()?.remove(key)
    }

    //存储 long 值，值为 null 时删除 key。
    override fun putLong(key: String, value: Long?) {
        if (value != null && getMmkv()?.putLong(key, value) != null) return
        getMmkv()?.remove(key)
    }

    //存储字符串集，值为 null 时删除 key。
    override fun putStringSet(key: String, value: Set<String?>?) {
        // 存储关联的键值集
        if (value != null && getMmkv()?.putStringSet(key, value) != null) return
        // A null set falls through to removal, so storing null clears the key.
        getMmkv()?.remove(key)
    }

    //存储字符串值，值为 null 时删除 key。
    override fun putString(key: String, value: String?) {
        if (value != null && getMmkv()?.putString(key, value) != null) return
        getMmkv()?.remove(key)
    }

    //删除 key，MMKV 实例可用时返回 true。
    override fun remove(key: String): Boolean {
        // Returns true whenever an instance exists, even if key was absent.
        return getMmkv()?.remove(key) != null
    }

    // region 私有方法

    //以多进程模式打开名为 storeName 的 MMKV 实例
    fun openMmkv() {
        // MULTI_PROCESS_MODE lets several processes of the app share this store by the same ID.
        mmkv = MMKV.mmkvWithID(
            storeName,
            MMKV.MULTI_PROCESS_MODE
        )
    }

    //获取 MMKV 实例，未打开时先打开
    fun getMmkv(): MMKV? {
        // Opening is retried on each call while mmkv is still null.
        if (mmkv == null) {
            openMmkv()
        }
        return mmkv
    } // endregion
}
