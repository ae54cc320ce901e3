/*
 * Acts as a singleton router that hands its meta and its registrations to a manager built
 * reflectively from ModuleManager on first use. initialize runs the manager's own setup first, and
 * then, if needed, registers RouterModule implementations found by ServiceLoader. Each step logs
 * how long it took.
 */
package app.router2

import app.router.config.LoggerProvider
import app.router.model.RouteMeta
import com.daltavia.core.router.apt.ModuleManager
import java.util.ServiceLoader

@Suppress("unused")
object Router : AbstractRouter() {

    val TAG: String = Router::class.java.simpleName
    /**
     * Built once, on the first read of manager; newInstance needs a no-argument constructor, and
     * the cast throws if ModuleManager is not an AbstractRouter.
     */
    private val managerLazy: Lazy<AbstractRouter> = lazy {
        val timestamp = System.nanoTime()
        val manager = ModuleManager::class.java.newInstance() as AbstractRouter
        LoggerProvider.logger?.i(TAG, "[router] instance 反射耗时=${(System.nanoTime() - timestamp) / 1e6}毫秒")
        manager
    }

    val manager: AbstractRouter
        get() = managerLazy.value

    fun initManager() {
        val timestamp = System.currentTimeMillis()
        manager.initialize()
        LoggerProvider.logger?.i(TAG, "[router] initialize instance=${manager} 初始化耗时=${System.currentTimeMillis() - timestamp}毫秒")
    }

    fun loadModulesWithServiceLoader() {
        val timestamp = System.currentTimeMillis()
        // register resolves to the override below, so discovered modules are merged into the
        // manager's meta rather than into Router's own.
        ServiceLoader.load(RouterModule::class.java).forEach {
            LoggerProvider.logger?.i(TAG, "module = ${it.javaClass.name}")
            register(it)
        }
        LoggerProvider.logger?.i(TAG, "[router] initialize 初始化耗时2=${System.currentTimeMillis() - timestamp}毫秒")
    }

    override val meta: RouteMeta
        get() = manager.meta

    override fun initialize() {
        initManager()
        // Fall back to ServiceLoader discovery when the generated manager has no routes
        if (meta.routes.isEmpty()) {
            LoggerProvider.logger?.i(TAG, "[router] initialize 执行ServiceLoader降级策略")
            loadModulesWithServiceLoader()
        }
    }

    override fun register(module: RouterModule) {
        manager.register(module)
    }
}
