/*
 * Keeps the network state cached by CachedNetworkWatcher current by listening for the
 * CONNECTIVITY_ACTION broadcast between startWatch and stopWatch. Each such broadcast sets
 * cachedNetworkType to null. Exceptions from registering or unregistering are caught and only
 * logged, so neither call passes them on.
 */
package com.daltavia.base.common.network

import app.resources3.LogHolder
import com.daltavia.base.common.network.NetworkStateWatcher

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager

import androidx.annotation.RequiresPermission

class ReceiverNetworkStateWatcher @RequiresPermission(android.Manifest.permission.ACCESS_NETWORK_STATE) constructor(
    context: Context
) : CachedNetworkWatcher(context) {

    // Invalidates the cached network state whenever connectivity changes
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Any other action is ignored. A null intent makes the safe call yield null, so the
            // comparison fails.
            if (ConnectivityManager.CONNECTIVITY_ACTION == intent?.action) {
                // Only clears cachedNetworkType; the previous value returned by getAndSet is
                // discarded.
                cachedNetworkType.getAndSet(null)

                LogHolder.logger.d(tag = NetworkStateWatcher.TAG, msg = "ReceiverNetworkStatWatcher onReceive: changed")
            }
        }
    }

    override fun startWatch() {
        // success is true only if registerReceiver returns without throwing; the filter carries
        // the single connectivity action.
        val success = try {
            context.registerReceiver(
                receiver,
                IntentFilter().apply { addAction(ConnectivityManager.CONNECTIVITY_ACTION) })

            true
        } catch (e: Exception) {
            false
        }

        LogHolder.logger.i(
            tag = NetworkStateWatcher.TAG,
            msg = "ReceiverNetworkStateWatcher startWatch ${if (success) "success" else "failure"}"
        )
    }

    override fun stopWatch() {
        // Unregistering a receiver that is not registered throws inside the try, for example after
        // a failed startWatch or a second stopWatch; it is logged as failure and not propagated.
        val success = try {
            context.unregisterReceiver(receiver)

            true
        } catch (e: Exception) {
            false
        }
        LogHolder.logger.i(
            tag = NetworkStateWatcher.TAG,
            msg = "ReceiverNetworkStateWatcher stopWatch ${if (success) "success" else "failure"}"
        )
    }
}
