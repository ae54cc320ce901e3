/*
 * Keeps the router's shared state: the route registry, the topic bus, the dispatcher, the injector
 * and the logger. initialize has to run before dispatch or inject3, since the dispatcher and
 * injector are lateinit and are created there. variableInjector must also be assigned before
 * initialize, because the injector reads it. prepareBuilder connects each RequestBuilder to
 * dispatch, and dispatch wraps the route in a RouteCall and hands it to the dispatcher.
 */
package app.router.config

import android.annotation.SuppressLint
import app.call.RouteCall
import app.dispatch.CallDispatcher
import app.dispatch.CallHandler
import app.dispatch2.RouteDispatcher
import app.dispatch2.RouteDispatcherImpl
import app.props.PropertyBag
import app.route.CallConsumer
import app.route2.Route
import app.router2.Router
import app.topic.TopicBroadcaster
import app.topic.TopicHandler
import core.router.Logger
import router.inject.Injector
import router.inject.ReflectionInjector
import router.variable.VariableGetter
import router.warehouse.MemoryWarehouse
import router.warehouse.Warehouse

@SuppressLint("StaticFieldLeak")
object RouterCore {
    lateinit var defaultConsumer: CallConsumer
    val isReady: Boolean
        get() = ready
    /**
     * Turns true only at the very end of initialize, after the dispatcher and injector exist.
     */
    private var ready = false
    private var config: CallHandler = CallDispatcher()
    private val recordBus: TopicHandler = TopicBroadcaster()
    val routeRegistry: Warehouse = MemoryWarehouse()
    private lateinit var injectionManager: Injector

    var logger: Logger? = null

    private lateinit var dispatcher: RouteDispatcher

    private val TAG = RouterCore::class.java.simpleName

    lateinit var variableInjector: VariableGetter

    fun inject3(target: Any, c: Class<*>?) {
        LoggerAccessor.getLogger()?.d(TAG, "inject(target)")
        injectionManager.inject(target, c)
    }

    fun postRecord(topic: String, record: PropertyBag) {
        recordBus.publish(topic, record)
    }

    fun <T : RequestBuilder> prepareBuilder(builder: T): T {
        LoggerAccessor.getLogger()?.d(TAG, "build()")
        builder.configure {
            dispatch(it)
        }
        return builder
    }

    fun initialize(defaultConsumer: CallConsumer) {
        // This Router is app.router2.Router, not the facade in this package; its meta is added to
        // the registry before the interceptor list is read below.
        Router.initialize()
        this.defaultConsumer = defaultConsumer
        with(routeRegistry) {
            addMeta(Router.meta)
        }
        dispatcher = RouteDispatcherImpl(this.routeRegistry, config, recordBus).apply {
            addHandlers(routeRegistry.getInterceptors().map { it.consumer })
            removeHandler(defaultConsumer)
        }
        injectionManager = ReflectionInjector(routeRegistry).apply {
            // This reads the lateinit variableInjector, so it throws if nothing assigned it before
            // initialize.
            provider = variableInjector
        }
        ready = true
    }

    fun dispatch(route: Route): Any? {
        return dispatcher.dispatch(RouteCall.FACTORY.create(route))
    }
}
