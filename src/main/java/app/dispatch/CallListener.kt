package app.dispatch

import app.call.Call2

/**
 * Receives each call that a dispatcher fans out to its listeners.
 */
interface CallListener {
    fun onCall(call: Call2<*>)
}
