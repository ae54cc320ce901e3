package com.cydanix.dranolor.dranolor_api.net

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build

object NetworkReceiverRegistry {
    private var receiver:NetworkConnectChangedReceiver?=null

    fun register(context: Context, callback: NetworkConnectChangedReceiver.NetStateCallback?) {
        val filter=IntentFilter()
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        // Each call creates a new receiver; the one stored from an earlier call is unregistered
        // first, since unregister only removes the one stored here.
        if (receiver != null) unregister(context)
        receiver= NetworkConnectChangedReceiver(callback)
        // The registerReceiver overload with export flags exists only from API 33.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver,filter, Context.RECEIVER_NOT_EXPORTED)
        }else{
            context.registerReceiver(receiver,filter)
        }
    }

    fun unregister(context: Context){
        // unregisterReceiver throws for a receiver that is not registered. Swallowing it lets
        // unregister run twice, or before register.
        try {
            context.unregisterReceiver(receiver)
        }catch (ignore: Exception){
        }
    }
}
