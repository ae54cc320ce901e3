/*
 * Answers network questions by querying the system connectivity manager on every call, with no
 * caching and no callbacks. Each check gets the manager through the application context and logs
 * its result. Any exception becomes a false answer after the stack trace is printed. The type
 * lookup defers to the base class mapping.
 */
package com.daltavia.base.common.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import app.resources3.LogHolder as LoggerHolder
import com.daltavia.base.common.utils.NetworkUtil.NetworkType

class DefaultNetworkWatcher : NetworkStateWatcher() {

    init {
        LoggerHolder.logger.i(TAG, "DefaultNetworkStateWatcher init")
    }

    override fun getNetworkType(context: Context?): NetworkType {
        return getNetworkTypeFromContext(context)
    }

    override fun isNetworkAvailable(context: Context?): Boolean {
        var result = false
        try {
            val connManager = context?.applicationContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            val networkInfo = connManager?.activeNetworkInfo
            // Both isConnected and a CONNECTED state are required, so a network that is still
            // connecting counts as unavailable.
            if (networkInfo != null && networkInfo.isConnected() &&
                networkInfo.state == NetworkInfo.State.CONNECTED
            ) {
                result = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        LoggerHolder.logger.d("NetworkUtil", "isNetworkAvailable :: $result")
        return result
    }

    override fun isWifiConnected(context: Context?): Boolean {
        var result = false
        try {
            val connManager = context?.applicationContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            if (connManager != null) {
                // From API 23 only the active network is checked for Wi-Fi transport; older
                // versions check the Wi-Fi network's own state rather than whether it is the
                // active one.
                result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val network = connManager.activeNetwork
                    val networkCapabilities = connManager.getNetworkCapabilities(network)
                    networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false
                } else {
                    val networkInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
                    networkInfo?.isConnected() ?: false
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        LoggerHolder.logger.d("NetworkUtil", "isWifiConnected :: $result")
        return result
    }

}
