package com.daltavia.base.common.utils

import android.content.Context
import android.content.pm.PackageInfo

/**
 * The app's own package info, read once at start and kept for later readers.
 */
object AppInfoUtil {

    @Volatile
    var cachedInfo: PackageInfo? = null
        private set

    /**
     * flags are PackageManager.GET_* flags; null when the package manager cannot answer.
     */
    @JvmStatic
    fun loadInfo(context: Context, flags: Int): PackageInfo? {
        return try {
            context.packageManager.getPackageInfo(context.packageName, flags)
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun setCachedInfo(info: PackageInfo?) {
        cachedInfo = info
    }
}
