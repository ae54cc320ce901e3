/*
 * Adds system network callbacks on top of the cached watcher. After startWatch registers the
 * callback, each availability, capability or loss event empties cachedNetworkType, so the next
 * query reads the current type from the connectivity manager. stopWatch unregisters the same
 * callback instance. Both calls report success or failure only through the log, and any exception
 * they hit is caught there.
 */
package com.daltavia.base.common.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.annotation.RequiresApi
import androidx.annotation.RequiresPermission
import app.resources3.LogHolder as LoggerHolder

@RequiresApi
class CallbackNetworkWatcher @RequiresPermission constructor(context: Context): CachedNetworkWatcher(context) {

    /**
     * Each handler only clears the cache instead of computing the new type, so that work happens
     * lazily on the next query.
     */
    val networkCallback: ConnectivityManager.NetworkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            cachedNetworkType.getAndSet(null)
            LoggerHolder.logger.d(TAG, "CallbackNetworkStatWatcher onAvailable ")
        }

        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            super.onCapabilitiesChanged(network, networkCapabilities)
            cachedNetworkType.getAndSet(null)
            LoggerHolder.logger.d(TAG, "CallbackNetworkStatWatcher onCapabilitiesChanged")
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            cachedNetworkType.getAndSet(null)
            LoggerHolder.logger.d(TAG, "CallbackNetworkStatWatcher onLost")
        }
    }

    override fun stopWatch() {
        val succeed = try {
            // Unregistering a callback that was never registered makes the platform throw, which
            // lands in the catch and is logged as failure; a missing manager also counts as
            // failure.
            getConnectivityManager(context)?.run {
                unregisterNetworkCallback(networkCallback)
                return@run true
            } ?: false
        } catch (ex: Exception) {
            false
        }
        LoggerHolder.logger.i(TAG, "CallbackNetworkStatWatcher stopWatch ${if (succeed) "success" else "failure"}")
    }

    override fun startWatch() {
        val succeed = try {
            // run yields true only when a manager exists; a null manager falls through to false.
            getConnectivityManager(context)?.run {
                val networkRequest = NetworkRequest.Builder().build()
                registerNetworkCallback(networkRequest, networkCallback)
                return@run true
            } ?: false
        } catch (ex: Exception) {
            false
        }
        LoggerHolder.logger.i(TAG, "CallbackNetworkStatWatcher startWatch ${if (succeed) "success" else "failure"}")
    }
}
