/*
 * Owns one RouteMeta and folds the meta of each registered module into it; initialize does nothing
 * unless a subclass overrides it.
 */
package app.router2

import app.router.config.LoggerProvider
import app.router.model.RouteMeta

abstract class AbstractRouter {

    private val TAG: String = AbstractRouter::class.java.simpleName
    private val mMeta: RouteMeta = RouteMeta()

    open val meta: RouteMeta
        get() = mMeta

    open fun initialize() {}

    open fun register(module: RouterModule) {
        LoggerProvider.logger?.i(TAG, "register :: module = $module")
        mMeta.merge(module.meta)
    }
}
