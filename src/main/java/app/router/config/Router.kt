/*
 * Holds the app-facing entry points of the router and forwards them to RouterCore and
 * NavigatorHolder. initialize must run once before routing: it stores the context weakly, applies
 * any pending config, installs the logger and injector on RouterCore, and then initializes
 * RouterCore with a NavigationHandler. After that, initState is 1, so later initialize or
 * setConfig calls change nothing. Route calls build a RequestBuilder whose build() dispatches
 * through RouterCore, and the many alias methods only forward to buildRoute, navigate2,
 * jumpWithParams, inject2 or NavigatorHolder. In open, the DialogFragment branch sits before the
 * Fragment branch because a DialogFragment is also a Fragment.
 */
package app.router.config

import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.dranolor.dialog.NavigatorHolder
import app.call.RouteCall
import app.dispatch2.NavigationHandler
import app.props.PropertyBag
import app.route2.Route
import app.router.model.ConsumerInfo
import app.router.model.InjectionInfo
import app.router.model.RouteInfo
import com.daltavia.core.router.inject.AndroidInjector
import core.router.ConsoleLogger
import java.lang.ref.WeakReference
import parameter.Parameter

object Router {

    @JvmStatic
    private val tag = Router::class.java.simpleName

    /**
     * A weak reference, so the router does not keep the context alive; the context getter returns
     * null once it is collected.
     */
    private var contextRef: WeakReference<Context>? = null

    /**
     * 0 until initialize completes and 1 afterwards; it gates both re-initialization and
     * setConfig.
     */
    private var initState = 0

    private var config = RouterConfig(false)

    /**
     * This is the console logger that initialize wraps in a ForwardingLogger.
     */
    private var registry = ConsoleLogger()

    @JvmStatic
    fun postEvent(topic: String, key: String, value: Boolean) {
        // Wraps one flag in a bag; for example, postEvent("login", "ok", true) publishes a bag
        // holding ok=true on topic "login".
        val record = PropertyBag()
        record.putBoolean(key, value)
        postRecord(topic, record)
    }

    @JvmStatic
    fun postRecord(topic: String, data: PropertyBag) {
        RouterCore.postRecord(topic, data)
    }

    @JvmStatic
    fun buildRoute(path: String): RequestBuilder {
        LoggerAccessor.getLogger()?.i(tag, "build(path = $path)")
        // prepareBuilder attaches RouterCore.dispatch to the builder, so calling build() on the
        // result performs the dispatch.
        return RouterCore.prepareBuilder(RequestBuilder(path))
    }

    @JvmStatic
    fun configure(init: (RouterConfig) -> Unit) {
        // Starts from a fresh RouterConfig rather than the current one, so settings from an
        // earlier config are not carried over.
        setConfig(RouterConfig().apply(init))
    }

    /**
     * 原始跳转参数
     */
    @JvmStatic
    fun originKey(key: String): String {
        // For example, originKey("id") gives "id_origin".
        return "${key}_origin"
    }

    @JvmStatic
    fun consume2(route: Route): Any? {
        // This skips the dispatcher and its handlers and hands the route straight to the default
        // consumer, which is set only by RouterCore.initialize.
        return RouterCore.defaultConsumer.consume(RouteCall.FACTORY.create<Any?>(route))
    }

    @JvmStatic
    fun initialize(context: Context, init: ((RouterConfig) -> Unit)?) {
        LoggerAccessor.getLogger()?.i(tag, "initialize()")
        if (initState == 0) {
            if (init != null) {
                // This runs before the logger is installed, so the disableLog read below comes
                // from the new config.
                configure(init)
            }
            contextRef = WeakReference(context)
            // Logging is forwarded to the console logger unless the config disables it
            RouterCore.logger = if (!config.disableLog) ForwardingLogger(registry) else null
            RouterCore.variableInjector = AndroidInjector()
            // The NavigationHandler becomes RouterCore's default consumer, and the registry is
            // filled inside this call, so the listings logged next come after it.
            RouterCore.initialize(NavigationHandler(context))
            LoggerAccessor.getLogger()?.i(tag, "initialize : routers      : $routes")
            LoggerAccessor.getLogger()?.i(
                tag, "initialize : consumers    : " + consumers.joinToString { it.consumerClazz.simpleName }
            )
            LoggerAccessor.getLogger()?.i(
                tag, "initialize : injections   : " + injections.joinToString { it.injectionClazz.simpleName }
            )
            // Set last, so if any step above throws, initState stays 0 and a later initialize runs
            // the whole sequence again.
            initState = 1
        }
    }

    @JvmStatic
    fun inject2(target: Any, c: Class<*>? = null) {
        LoggerAccessor.getLogger()?.i(tag, "inject()")
        // This needs RouterCore.initialize to have run, since the injector it uses is created
        // there.
        RouterCore.inject3(target, c)
    }

    @JvmStatic
    fun navigate2(url: String): Any? {
        LoggerAccessor.getLogger()?.i(tag, "navigate(url = $url)")
        return buildRoute(url).build()
    }

    @JvmStatic
    fun navigateWithParams(path: String, vararg params: Pair<String, Any?>): Any? {
        LoggerAccessor.getLogger()?.i(tag, "navigate(path = $path, params = ${
            params.joinToString(", ")
        })")
        // Each pair becomes a Parameter; for example, "id" to 5 becomes Parameter("id", 5).
        return buildRoute(path).addParameters(params.map { Parameter(it.first, it.second) }).build()
    }

    @JvmStatic
    fun setConfig(config: RouterConfig) {
        // Once initialized, the call only logs a warning and the current config stays in place.
        if (initState == 1) {
            LoggerAccessor.getLogger()?.w(
                tag, "setConfig : initialize already completed, this config will not take any effect"
            )
        } else {
            this.config = config
        }
    }

    /**
     * Read from the registry on every access, so the list reflects what RouterCore.initialize
     * registered.
     */
    val injections: List<InjectionInfo<*>>
        get() = RouterCore.routeRegistry.getAllInjections()

    val routes: List<RouteInfo>
        get() = RouterCore.routeRegistry.getAllRoutes()

    val consumers: List<ConsumerInfo>
        get() = RouterCore.routeRegistry.getInterceptors()

    /**
     * Null before initialize, or once the context has been collected.
     */
    val context: Context?
        get() = contextRef?.get()

    // ---- Other names the callers use for the members above ----

    @JvmStatic
    fun build(path: String): RequestBuilder = buildRoute(path)

    @JvmStatic
    fun create(path: String): RequestBuilder = buildRoute(path)

    @JvmStatic
    fun route(path: String): RequestBuilder = buildRoute(path)

    @JvmStatic
    fun of(path: String): RequestBuilder = buildRoute(path)

    @JvmStatic
    fun request(path: String): RequestBuilder = buildRoute(path)

    @JvmStatic
    fun getInstance(path: String): RequestBuilder = buildRoute(path)

    /** Dispatches the url at once and returns what its handler returns. */
    @JvmStatic
    fun navigate(url: String): Any? = navigate2(url)

    @JvmStatic
    fun query(url: String): Any? = navigate2(url)

    @JvmStatic
    fun resolve(url: String): Any? = navigate2(url)

    @JvmStatic
    fun get(url: String): Any? = navigate2(url)

    @JvmStatic
    fun findService(url: String): Any? = navigate2(url)

    @JvmStatic
    fun nav(url: String): Any? = navigate2(url)

    @JvmStatic
    fun jump(url: String): Any? = navigate2(url)

    @JvmStatic
    fun navigateTo(url: String): Any? = navigate2(url)

    /**
     * Same result as navigateWithParams, but without its log line.
     */
    @JvmStatic
    fun jumpWithParams(path: String, vararg params: Pair<String, Any?>): Any? =
        buildRoute(path).addParameters(params.map { Parameter(it.first, it.second) }).build()

    @JvmStatic
    fun openWithParams(path: String, vararg params: Pair<String, Any?>): Any? = jumpWithParams(path, *params)

    @JvmStatic
    fun navigateWithParam(path: String, vararg params: Pair<String, Any?>): Any? = jumpWithParams(path, *params)

    /** A route url is dispatched; a fragment is pushed on the page stack; a dialog is shown. */
    @JvmStatic
    fun open(target: Any?): Any? = when (target) {
        is String -> navigate2(target)
        is DialogFragment -> NavigatorHolder.showDialog(target)
        is Fragment -> NavigatorHolder.navigateTo(target)
        else -> null
    }

    @JvmStatic
    @JvmOverloads
    fun push(fragment: Fragment, addToBackStack: Boolean = true) {
        NavigatorHolder.navigateTo(fragment, addToBackStack)
    }

    @JvmStatic
    fun pop() {
        NavigatorHolder.popBack()
    }

    @JvmStatic
    fun back() {
        // Identical to pop.
        NavigatorHolder.popBack()
    }

    /** Fills the target's routed fields, like inject2. */
    @JvmStatic
    fun inject(target: Any) = inject2(target)

    /**
     * Unlike the one-argument inject, this passes the class on to the injector.
     */
    @JvmStatic
    fun inject(target: Any, c: Class<*>?) = inject2(target, c)

    @JvmStatic
    fun bind(target: Any) = inject2(target)

    @JvmStatic
    fun attach(target: Any) = inject2(target)

    @JvmStatic
    fun attachTo(target: Any) = inject2(target)

    @JvmStatic
    fun autowired(target: Any) = inject2(target)

    @JvmStatic
    fun register(target: Any) = inject2(target)

    @JvmStatic
    fun registerFragment(target: Any) = inject2(target)

    @JvmStatic
    fun initPage(target: Any) = inject2(target)

    @JvmStatic
    fun initRouter(target: Any) = inject2(target)

    @JvmStatic
    fun initialize6(target: Any) = inject2(target)

    @JvmStatic
    fun trackDialog(target: Any) = inject2(target)

    /**
     * Without an init block, this uses whatever config configure or setConfig stored earlier, or
     * the default one.
     */
    @JvmStatic
    fun initialize(context: Context) = initialize(context, null)
}
