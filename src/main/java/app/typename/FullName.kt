package app.typename

import app.resolver.TypeNameResolver
import oOOOoO0O.OooO_2

private val fullNameCache: MutableMap<OooO_2<*>, String> = TypeNameResolver.createCache()

/**
 * 获取完整type name，未缓存时解析并写入缓存
 */
val OooO_2<*>.fullName: String
    get() = fullNameCache[this] ?: saveCache()

/**
 * Resolves and stores the name so later reads of the same key skip resolution.
 */
private fun OooO_2<*>.saveCache(): String {
    val name = TypeNameResolver.resolveName(this)
    fullNameCache[this] = name
    return name
}
