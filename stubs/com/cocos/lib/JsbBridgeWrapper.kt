// Stand-in for the Cocos Creator runtime's script bridge (the Cocos game SDK is not on Maven Central):
// only the listener type that the game's script events reach the app through.
package com.cocos.lib

class JsbBridgeWrapper {
    fun interface OnScriptEventListener {
        fun onScriptEvent(arg: String?)
    }
}
