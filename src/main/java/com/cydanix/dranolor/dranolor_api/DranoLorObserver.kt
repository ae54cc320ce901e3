package com.cydanix.dranolor.dranolor_api

/**
 * Hooks the room module to the IM pushes: DranoLorModule.initialize registers it, logout takes
 * it off again.
 */
object DranoLorObserver {

    @JvmStatic
    fun register() {
        DranoLorImHandler.register()
    }

    @JvmStatic
    fun unregister() {
        DranoLorImHandler.unregister()
    }
}
