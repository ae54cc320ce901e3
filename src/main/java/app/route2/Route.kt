/*
 * Holds a navigation target as mutable fields plus a list of parameters, read back through typed
 * getters that each take the first parameter whose key matches, so an earlier duplicate wins.
 * Builder fills one Route instance through chained setters, and build returns that same instance,
 * so builder calls made after build still change it. A missing key, or a value that fails to
 * convert, falls back to the given default.
 */
package app.route2

import app.router.model.RouteInfo
import core.router.JsonUtils
import parameter.Parameter
import parameter.ParameterType
import router.extra.Extra
import java.lang.reflect.Type

class Route () {
    var schema: String? = null
    var path: String? = null
    var parameters = ArrayList<Parameter>()
    var ref:String? = null
    var info: RouteInfo? = null
    var body:Extra?=null

    fun getString(key: String, default: String? = null): String? {
        return parameters.firstOrNull { it.key == key }?.stringValue ?: default
    }

    /**
     * A non-numeric string such as "abc", or a number outside the Long range, returns the default.
     */
    fun getLong(key: String, default: Long = 0L): Long {
        return parameters.firstOrNull { it.key == key }?.stringValue?.let {
            it.toLongOrNull()
        } ?: default
    }

    /**
     * Only a value stored as a Boolean counts; a string such as "true" returns the default.
     */
    fun getBoolean(key: String, default: Boolean = false): Boolean {
        val value = parameters.firstOrNull { it.key == key }?.value
        return when (value) {
            is Boolean -> value
            else -> default
        }
    }


    fun getInt(key: String, default: Int = 0): Int {
        return parameters.firstOrNull { it.key == key }?.stringValue?.let {
            it.toIntOrNull()
        } ?: default
    }

    fun getValue(key: String): Any? {
        return parameters.firstOrNull { it.key == key }?.value

    }

    /**
     * Deserializes the parameter's string form with JsonUtils; a missing key yields null.
     */
    fun <T> getObject(key: String, clazz: Class<T>): T? {
        return parameters.firstOrNull { it.key == key }?.stringValue?.let {
            JsonUtils.fromJson(it, clazz)
        }
    }

    fun <T> getObject(key: String, type: Type): T? {
        return parameters.firstOrNull { it.key == key }?.stringValue?.let {
            JsonUtils.fromJson(it, type)
        }
    }

    override fun toString(): String {
        return "Route(schema=$schema,path=$path,parameters=${parameters.joinToString()},ref=$ref,info=$info)"
    }

    open class Builder() {
        private val route = Route()

        /**
         * Entries with a null or blank key or a null value are skipped, and the builder is still
         * returned so the chain continues.
         */
        fun addParameter(key: String?, value: Any?, serialize: ParameterType): Builder {
            if(key.isNullOrBlank() || value==null){
                return this
            }
            route.parameters.add(Parameter(key, value, serialize))
            return this
        }



        fun addParameters(parameters: List<Parameter>?): Builder {
            parameters?.let {
                route.parameters.addAll(parameters)
            }

            return this
        }

        fun setRef(ref: String?): Builder {
            route.ref = ref
            return this
        }

        fun setPath(path: String?): Builder {
            route.path = path
            return this
        }

        fun setSchema(host: String?): Builder {
            route.schema = host
            return this
        }

        open fun build(): Route {
            return route
        }

        /**
         * Unlike the other setters this returns Unit, so it cannot be chained.
         */
        fun setBody(body: Extra?) {
            route.body = body
        }
    }
}
