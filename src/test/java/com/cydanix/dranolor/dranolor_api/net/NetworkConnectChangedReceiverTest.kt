/*
 * Drives NetworkConnectChangedReceiver through NetworkReceiverRegistry by setting the active
 * network on Robolectric's ConnectivityManager shadow and broadcasting CONNECTIVITY_ACTION. A
 * callback appends event names to a shared list, which the tests compare in order. The first test
 * checks that reconnect follows only a lost network. The second checks that nothing is reported
 * after unregistering.
 */
package com.cydanix.dranolor.dranolor_api.net

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkConnectChangedReceiverTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val events = mutableListOf<String>()
    private val callback = object : NetworkConnectChangedReceiver.NetStateCallback {
        override fun onConnect() { events += "connect" }
        override fun onReconnect() { events += "reconnect" }
        override fun onDisconnect() { events += "disconnect" }
    }

    /**
     * Up installs a connected Wi-Fi NetworkInfo, and down clears the active network to null.
     * Either way, the broadcast then lets the receiver re-read the state.
     */
    private fun network(up: Boolean) {
        val state = if (up) NetworkInfo.State.CONNECTED else NetworkInfo.State.DISCONNECTED
        shadowOf(connectivity).setActiveNetworkInfo(
            if (up) ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, state)
            else null)
        context.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // Robolectric queues the broadcast on the paused main looper, so idling it is what
        // actually delivers each change before the next one is set.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theRoomHearsAReconnectOnlyAfterTheNetworkWasLost() {
        NetworkReceiverRegistry.register(context, callback)
        try {
            network(up = true)
            network(up = false)
            network(up = true)
            network(up = true)
        } finally {
            NetworkReceiverRegistry.unregister(context)
        }
        // Traced: the first up gives connect, and down gives disconnect. The next up gives connect
        // and then reconnect, because a loss came before it. The last up gives only connect,
        // because no loss came between.
        assertEquals(listOf("connect", "disconnect", "connect", "reconnect", "connect"), events)
    }

    @Test
    fun afterUnregisterNoChangeIsReportedAndASecondUnregisterIsHarmless() {
        NetworkReceiverRegistry.register(context, callback)
        NetworkReceiverRegistry.unregister(context)
        // A second unregister with nothing registered must not throw.
        NetworkReceiverRegistry.unregister(context)
        // The change is still broadcast, so an empty list shows the receiver is really gone.
        network(up = false)
        assertEquals(emptyList<String>(), events)
    }
}
