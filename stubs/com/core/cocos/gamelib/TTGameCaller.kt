// Stand-in for the Cocos game library's script caller (the Cocos game SDK is not on Maven Central):
// it keeps the app's listeners by event name; the plain game of TTGameLoader runs no script, so no
// script event reaches them and the app's calls into the game reach nothing.
package com.core.cocos.gamelib

import com.cocos.lib.JsbBridgeWrapper

class TTGameCaller private constructor() {
    private val listeners = HashMap<String, JsbBridgeWrapper.OnScriptEventListener>()

    fun addListener(event: String, listener: JsbBridgeWrapper.OnScriptEventListener) {
        listeners[event] = listener
    }

    fun removeListener(event: String) {
        listeners.remove(event)
    }

    fun callMethod(method: String, arg: String?) {
    }

    companion object {
        private val instance = TTGameCaller()

        @JvmStatic
        fun getInstance(): TTGameCaller = instance
    }
}
