/*
 * Describes one route by its path, its component type and its component class. The class name is
 * kept so the class can be loaded by name again, with a verbose log line, whenever the cached
 * reference is null.
 */
package app.router.model

import app.pay.model.ComponentType
import app.router.config.LoggerProvider
import com.google.gson.annotations.Expose

class RouteInfo(val path: String, val type: ComponentType, componentClazz: Class<*>) {

    /**
     * Gson skips this field in both directions when Expose filtering is turned on.
     */
    @Expose(deserialize = false, serialize = false)
    val TAG: String = RouteInfo::class.java.simpleName
    val className: String = componentClazz.name

    private var componentClass: Class<*>? = componentClazz

    val componentClazz: Class<*>
        get() {
            return componentClass ?: run {
                LoggerProvider.logger?.v(TAG, "getComponentClass :: classname = $className")
                val clazz = Class.forName(className)
                componentClass = clazz
                clazz
            }
        }

    override fun toString(): String {
        return "RouteInfo(path=$path, type=$type, component=$className)"
    }
}
