/*
 * Dispatches route calls. dispatch first attaches route info from the Warehouse, then dispatchCall
 * runs the interceptor chain and publishes a "route" event carrying the path. It then asks
 * ConsumerRegistry for a consumer from the priority-sorted list and returns that consumer's result
 * cast to T. The consumer list is re-sorted lazily under double-checked locking on the sorted
 * flag, and adding handlers clears that flag.
 */
package app.dispatch2

import app.call.RouteCall
import app.dispatch.CallHandler
import app.props.PropertyBag
import app.route.CallConsumer
import app.route2.Route
import app.router.config.LoggerProvider
import app.router.model.RouteInfo
import app.topic.TopicHandler
import core.router.assertNotEmpty
import core.router.assertNotNull
import router.warehouse.Warehouse
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

class RouteDispatcherImpl constructor(
    @JvmField val loader: Warehouse,
    @JvmField val interceptorChain: CallHandler,
    @JvmField val routeHub: TopicHandler
) : RouteDispatcher() {

    @JvmField
    val TAG = RouteDispatcherImpl::class.java.simpleName

    /**
     * This pool is handed to ConsumerRegistry, which runs its one-time indexing task on it.
     */
    @JvmField
    val executor = Executors.newCachedThreadPool()

    /**
     * getConsumers replaces this reference with a newly built sorted list.
     */
    @JvmField
    var consumers: MutableList<CallConsumer> = mutableListOf()

    @JvmField
    val lock = Any()
    @JvmField
    val sorted = AtomicBoolean(false)

    override fun addHandlers(consumers: Collection<CallConsumer>) {
        LoggerProvider.logger?.i(
            TAG,
            "addAllConsumer = ${consumers.joinToString { it.javaClass.simpleName }}"
        )
        for (consumer in consumers) {
            this.consumers.add(consumer)
        }
        // Clearing the flag makes the next getConsumers call re-sort the list so the new handlers
        // are placed by priority.
        sorted.set(false)
        
    }

    override fun removeHandler(consumer: CallConsumer) {
        // Removal keeps the existing order, so the sorted flag is left unchanged.
        consumers.remove(consumer)
    }

    override fun <T> dispatch(call: RouteCall<T>): T {
        val route = call.route
        LoggerProvider.logger?.i(TAG, "dispatch :: dispatching : route = $route")
        assertNotEmpty(route?.path, "route path should not be empty")

        if (route != null) {
            // Any info already on the route is overwritten, possibly with null when the path is
            // null.
            route.info = resolveRoute(route)
        }
        return dispatchCall(call)
    }

    fun getConsumers(): List<CallConsumer> {
        if (!sorted.get()) {
            synchronized(lock) {
                // The second check inside the lock lets threads that waited skip a sort another
                // thread has just finished.
                if (!sorted.get()) {
                    LoggerProvider.logger?.i(TAG, "getConsumers :: sorting list")
                    // 按优先级从高到低排序，只排序一次
                    consumers = consumers.sortedByDescending { it.getPriority() }.toMutableList()
                    sorted.set(true)
                }
            }
        }
        return consumers
    }


    fun <T> dispatchCall(call: RouteCall<T>): T {
        // The interceptor chain runs before any consumer lookup, and its return value is not used.
        interceptorChain.dispatch(call)
        val props = PropertyBag()
        // A null path is published as an empty string.
        props.putString("path", call.route?.path ?: "")
        routeHub.publish("route", props)
        val consumers = getConsumers()
        val consumer = ConsumerRegistry.findConsumer(call, consumers, executor)
        assertNotNull(consumer, "consumer should not be null!")
        return consumer?.consume(call) as T
    }

    fun resolveRoute(route: Route): RouteInfo? {
        return route.path?.let { this.loader.getRoute(it) }
    }


}
