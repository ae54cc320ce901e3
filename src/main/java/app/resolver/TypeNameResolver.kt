package app.resolver

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

/**
 * Resolves a class's full type name, and makes the thread-safe cache that app.typename keeps the
 * resolved names in.
 */
object TypeNameResolver {

    fun <K, V> createCache(): MutableMap<K, V> = ConcurrentHashMap()

    fun resolveName(clazz: KClass<*>): String = clazz.java.name
}
