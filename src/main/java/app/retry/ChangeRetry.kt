/*
 * initialize loads the stored count into memory; clear deletes the stored value but leaves memory,
 * and reset zeroes memory but leaves storage.
 */
package app.retry

import android.content.Context
import app.storage2.StorageManager

/**
 * 变更重试：登录后记录的待重试次数，存在账号存储里，登出时清空。
 */
object ChangeRetry {

    private const val KEY = "pre_change_retry_count"

    @Volatile
    private var retryCount = 0

    @JvmStatic
    fun initialize(context: Context) {
        retryCount = StorageManager.defaultStorage.getInt(KEY, 0)
    }

    @JvmStatic
    fun clear(context: Context) {
        StorageManager.defaultStorage.remove(KEY)
    }

    @JvmStatic
    fun reset() {
        retryCount = 0
    }
}
