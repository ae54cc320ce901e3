package com.cydanix.dranolor.dranolor_api

import android.content.Context

/**
 * What the application calls on login and logout to start and stop the room module
 * (DranoLorModule): initialize once per login, logout, and tear the room engine down.
 */
object DranoLorService {

    @JvmStatic
    fun onLogin(context: Context) {
        if (!DranoLorModule.isInitialized) {
            DranoLorModule.initialize(context)
            DranoLorModule.isInitialized = true
        }
    }

    @JvmStatic
    fun onLogout(context: Context) {
        DranoLorModule.logout(context)
    }

    @JvmStatic
    fun destroyDranoLor(source: String) {
        DranoLorModule.destroyDranoLor(source)
    }
}
