/*
 * Defines the common watcher contract. Subclasses answer type, availability and Wi-Fi queries and
 * may override the no-op startWatch and stopWatch. All of them share one mapping from the active
 * network info to a NetworkType.
 */
package com.daltavia.base.common.network

import android.content.Context
import android.net.ConnectivityManager
import androidx.annotation.RequiresPermission
import app.resources3.LogHolder as LoggerHolder
import com.daltavia.base.common.utils.NetworkUtil
import com.daltavia.base.common.utils.NetworkUtil.NetworkType

abstract class NetworkStateWatcher {
    open fun stopWatch() {}
    open fun startWatch() {}
    open fun getConnectivityManager(context: Context?): ConnectivityManager? {
        return context?.applicationContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    }

    open fun getNetworkTypeFromContext(context: Context?): NetworkType {
        return getNetworkTypeFromManager(getConnectivityManager(context))
    }

    abstract fun getNetworkType(context: Context?): NetworkType?
    abstract fun isNetworkAvailable(context: Context?): Boolean
    abstract fun isWifiConnected(context: Context?): Boolean

    /**
     * A missing manager, no active network or a disconnected one gives NONE; a connected Wi-Fi
     * network maps to WIFI, a mobile one to CMWAP, and any other type, such as Ethernet, to NONE.
     */
    @RequiresPermission
    fun getNetworkTypeFromManager(cm: ConnectivityManager?): NetworkType {
        var networkType = NetworkUtil.NetworkType.NONE
        val netInfo = cm?.activeNetworkInfo
        if (netInfo != null && netInfo.isConnected) {
            networkType = when (netInfo.type) {
                ConnectivityManager.TYPE_WIFI -> NetworkUtil.NetworkType.WIFI
                ConnectivityManager.TYPE_MOBILE -> NetworkUtil.NetworkType.CMWAP
                else -> NetworkUtil.NetworkType.NONE
            }
        }
        LoggerHolder.logger.i("NetworkUtil", "getNetworkType :: $networkType")
        return networkType
    }

    companion object {

        /**
         * The tag comes from NetworkUtil's class name and is shared by the subclasses' log lines.
         */
        val TAG = NetworkUtil::class.java.simpleName
    }
}
