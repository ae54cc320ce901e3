/*
 * Turns connectivity broadcasts into connect, reconnect and disconnect callbacks. Each broadcast
 * reads the active network. If it is available, onConnect runs, followed by onReconnect when the
 * last broadcast saw no network. Otherwise onDisconnect runs and the receiver remembers the drop.
 */
package com.cydanix.dranolor.dranolor_api.net

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import app.log6.LogFacade

class NetworkConnectChangedReceiver(
    val callback: NetStateCallback? = null
) : BroadcastReceiver() {
    private val tag = "NetworkConnectChangedRe"

    // Set after a disconnect so that the next available network is reported as a reconnect.
    private var wasDisconnected: Boolean? = null

    interface NetStateCallback {
        fun onConnect()
        fun onReconnect()
        fun onDisconnect()
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null context or a missing service leaves activeNetwork null, which is handled as a
        // disconnect.
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val activeNetwork: NetworkInfo? = connectivityManager?.activeNetworkInfo
        if (activeNetwork?.isAvailable == true) {
            LogFacade.info(tag, "onReceive :: onConnect")
            callback?.onConnect()
            // wasDisconnected starts as null, so the first available network reports only
            // onConnect; the sequence available, lost, available gives onConnect, then
            // onDisconnect, then onConnect and onReconnect.
            if (wasDisconnected == true) {
                LogFacade.info(tag, "onReceive :: onReconnect")
                callback?.onReconnect()
            }
            wasDisconnected = false
        } else {
            wasDisconnected = true
            LogFacade.info(tag, "onReceive :: onDisconnect")
            callback?.onDisconnect()
        }
    }
}
