/*
 * Keeps all routing metadata in one in-memory RouteMeta that addMeta merges new metadata into;
 * lookups read routes by path and injections by the class's canonical name.
 */
package router.warehouse

import app.router.config.LoggerProvider
import app.router.model.ConsumerInfo
import app.router.model.InjectionInfo
import app.router.model.RouteInfo
import app.router.model.RouteMeta

class MemoryWarehouse : Warehouse() {

    private val tag = MemoryWarehouse::class.java.simpleName
    private var store: RouteMeta = RouteMeta()

    override fun getInterceptors(): List<ConsumerInfo> {
        return store.consumers
    }

    override fun getInjection(clazz: Class<*>): InjectionInfo<*>? {
        return store.injections[clazz.canonicalName]
    }

    override fun getAllInjections(): List<InjectionInfo<*>> {
        // Returns a new list of the current values, so later merges do not change it.
        return ArrayList(store.injections.values)
    }

    override fun getRoute(path: String): RouteInfo? {
        LoggerProvider.getLogger()?.v(tag, "getRoute(path = $path)")
        return store.routes[path]
    }

    override fun addMeta(meta: RouteMeta) {
        store.merge(meta)
        LoggerProvider.getLogger()?.v(tag, "meta = $meta")
    }

    override fun getAllRoutes(): List<RouteInfo> {
        return ArrayList(store.routes.values)
    }

}
