/*
 * Fans each dispatched call out to every registered listener, synchronously, in list order, on the
 * caller's thread.
 */
package app.dispatch

import app.call.RouteCall
import java.util.LinkedList

class CallDispatcher : CallHandler {
    var listeners: LinkedList<CallListener> = LinkedList()
    override fun dispatch(call: RouteCall<*>) {
        if (listeners.isNotEmpty()) {
            listeners.forEach { callListener -> callListener.onCall(call) }
        }
    }
}
