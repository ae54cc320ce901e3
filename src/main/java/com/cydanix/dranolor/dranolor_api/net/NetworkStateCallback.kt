/*
 * Reacts to a network reconnect by recreating the WssClient socket when it is not connected;
 * connect and disconnect events do nothing.
 */
package com.cydanix.dranolor.dranolor_api.net

import android.content.Context
import app.log6.LogFacade
import wss.WssClient
import java.lang.ref.WeakReference

class NetworkStateCallback(context: Context) : NetworkConnectChangedReceiver.NetStateCallback {
    /**
     * Held weakly, so once the context has been collected, onReconnect skips the recreate.
     */
    private var contextRef: WeakReference<Context>? = WeakReference(context)

    override fun onConnect() {
    }

    override fun onReconnect() {
        LogFacade.info("NetworkStateCallback", "onReconnect :: ${WssClient.connectState}")
        val context = contextRef?.get()
        // A socket that is already connected is left as it is.
        if (context != null && !WssClient.isConnected()) {
            WssClient.recreateSocket(context, "onReconnect")
        }
    }

    override fun onDisconnect() {
    }
}
