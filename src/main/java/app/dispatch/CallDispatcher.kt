package app.dispatch

import app.call.Call2
import java.util.LinkedList

class CallDispatcher : CallHandler {
    var listeners: LinkedList<CallListener> = LinkedList()
    /**
     * Listeners run in list order; one that throws stops all later ones.
     */
    override fun dispatch(call: Call2<*>) {
        if (listeners.isNotEmpty()) {
            listeners.forEach { callListener -> callListener.onCall(call) }
        }
    }
}
