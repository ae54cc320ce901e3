package com.daltavia.base.common.utils

import android.content.Context
import com.daltavia.base.common.network.DefaultNetworkWatcher
import com.daltavia.base.common.network.NetworkStateWatcher

/**
 * The network state as the base module's watchers report it: the active watcher answers whether a
 * network is up, whether it is Wi-Fi, and its kind.
 */
object NetworkUtil {

    /** Kinds of network a watcher reports: none, Wi-Fi, or mobile data (CMWAP). */
    enum class NetworkType {
        NONE,
        WIFI,
        CMWAP,
    }

    /** The watcher asked; the plain one that reads ConnectivityManager on each call by default. */
    @JvmStatic
    var watcher: NetworkStateWatcher? = null
        get() = field ?: DefaultNetworkWatcher().also { field = it }

    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean = watcher!!.isNetworkAvailable(context)

    @JvmStatic
    fun isWifiConnected(context: Context?): Boolean = watcher!!.isWifiConnected(context)

    @JvmStatic
    fun getNetworkType(context: Context?): NetworkType = watcher!!.getNetworkType(context) ?: NetworkType.NONE
}
