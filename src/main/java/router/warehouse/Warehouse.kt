/*
 * Abstract source of routing metadata: implementations take RouteMeta through addMeta and answer
 * lookups of routes, injection info and interceptors.
 */
package router.warehouse

import app.router.model.ConsumerInfo
import app.router.model.InjectionInfo
import app.router.model.RouteInfo
import app.router.model.RouteMeta

abstract class Warehouse {

    abstract fun getInterceptors(): List<ConsumerInfo>

    abstract fun getInjection(clazz: Class<*>): InjectionInfo<*>?

    abstract fun getAllInjections(): List<InjectionInfo<*>>

    abstract fun getRoute(path: String): RouteInfo?

    abstract fun addMeta(meta: RouteMeta)

    abstract fun getAllRoutes(): List<RouteInfo>

}
