/*
 * Caches the resolved type name of each KClass and resolves it on first access.
 */
package app.typename

import app.resolver.TypeNameResolver
import kotlin.reflect.KClass
private val fullNameCache: MutableMap<KClass<*>, String> = TypeNameResolver.createCache()

/**
 * 获取完整type name，未缓存时解析并写入缓存
 */
val KClass<*>.fullName: String
    get() = fullNameCache[this] ?: saveCache()

/**
 * Resolves through TypeNameResolver and stores the name, so later fullName reads hit the cache.
 */
private fun KClass<*>.saveCache(): String {
    val name = TypeNameResolver.resolveName(this)
    fullNameCache[this] = name
    return name
}
