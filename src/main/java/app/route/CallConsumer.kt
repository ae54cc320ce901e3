package app.route

import app.call.RouteCall

/**
 * Consumes the calls that it matches.
 */
abstract class CallConsumer {

    /**
     * Called for calls that match; the result may be null.
     */
    abstract fun consume(call: RouteCall<*>): Any?

    abstract fun match(call: RouteCall<*>): Boolean

    /**
     * Default priority is 0; subclasses override it to rank consumers.
     */
    open fun getPriority(): Int {
        return 0
    }
}
