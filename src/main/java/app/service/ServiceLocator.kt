/*
 * Looks up a service by its Class key in a map that several threads can read at once.
 */
package app.service

import java.util.concurrent.ConcurrentHashMap

/**
 * 模块服务定位：按接口类型取用模块的实现，未注册时为 null。
 */
object ServiceLocator {

    private val services = ConcurrentHashMap<Class<*>, Any>()

    @JvmStatic
    fun <T : Any> get(type: Class<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return services[type] as T?
    }
}
