/*
 * Callback invoked with each call that CallDispatcher dispatches.
 */
package app.dispatch

import app.call.RouteCall

interface CallListener {
    fun onCall(call: RouteCall<*>)
}
