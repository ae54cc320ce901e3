/*
 * Abstract contract for dispatching a typed call to consumers and for registering or removing
 * them.
 */
package app.dispatch2

import app.call.RouteCall
import app.route.CallConsumer
/**
 * Dispatches calls to the registered routers.
 */
abstract class RouteDispatcher {
    abstract fun <T> dispatch(call: RouteCall<T>): T?

    abstract fun removeHandler(handler: CallConsumer)

    abstract fun addHandlers(handlers: Collection<CallConsumer>)
}
