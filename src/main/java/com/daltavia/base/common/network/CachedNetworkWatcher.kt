/*
 * Caches the connectivity manager and the last known network type in atomic references, so
 * repeated queries avoid asking the system each time. getNetworkType, isNetworkAvailable and
 * isWifiConnected all go through refreshNetworkType, which reads the system only while the cached
 * type is null or NONE. A type other than NONE therefore stays until something clears
 * cachedNetworkType, as the callback subclass does on network changes.
 */
package com.daltavia.base.common.network

import android.content.Context
import android.net.ConnectivityManager
import androidx.annotation.RequiresPermission
import app.resources3.LogHolder as LoggerHolder
import com.daltavia.base.common.utils.NetworkUtil.NetworkType
import java.util.concurrent.atomic.AtomicReference

/**
 * 缓存的网络状态监测
 */
abstract class CachedNetworkWatcher @RequiresPermission constructor(val context: Context): NetworkStateWatcher() {

    var cachedNetworkType: AtomicReference<NetworkType?> = AtomicReference(null)

    var cachedConnectivityManager: AtomicReference<ConnectivityManager?> = AtomicReference(null)

    init {
        // Calling getConnectivityManager here also fills the manager cache while the object is
        // being constructed.
        LoggerHolder.logger.d(TAG, "DefaultNetworkStateWatcher init ${getConnectivityManager(context) == null}")
    }

    override fun getConnectivityManager(context: Context?): ConnectivityManager? {
        // The first non-null manager wins the compareAndSet; a null context leaves the cache
        // empty, so a later call can try again.
        if (cachedConnectivityManager.get() == null) {
            val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            cachedConnectivityManager.compareAndSet(null, connectivityManager)
        }
        return cachedConnectivityManager.get()
    }

    override fun getNetworkType(context: Context?): NetworkType {
        return refreshNetworkType(context) ?: NetworkType.NONE
    }

    override fun isNetworkAvailable(context: Context?): Boolean {
        val refreshed = refreshNetworkType(context)
        return refreshed != null && refreshed != NetworkType.NONE
    }

    override fun isWifiConnected(context: Context?): Boolean {
        val refreshedType = refreshNetworkType(context)
        return refreshedType == NetworkType.WIFI
    }

    fun refreshNetworkType(context: Context?): NetworkType? {
        val cached = cachedNetworkType.get()
        // A cached WIFI is returned at once, while a cached null or NONE is queried again; if
        // another thread changed the value after the read, compareAndSet fails and that thread's
        // value is returned.
        if (cached == null || cached == NetworkType.NONE) {
            val refreshed = cachedNetworkType.compareAndSet(cached, getNetworkTypeFromManager(getConnectivityManager(context)))
            LoggerHolder.logger.d(TAG, "CachedNetworkStateWatcher refreshNetworkTypeIfNecessary $refreshed")
            return cachedNetworkType.get()
        }
        return cached
    }

}
