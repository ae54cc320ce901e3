/*
 * Holds a keyed value and classifies it by ParameterType during construction, running the resolver
 * for the requested type. Primitive and JSON resolution fill stringValue with a text form. The
 * other resolvers keep only value, and a list that is not already an ArrayList is copied into one.
 * AUTO tries primitive first and falls back to JSON. A resolver that rejects the value returns
 * false and leaves the requested type in place.
 */
package parameter

import app.router.config.LoggerProvider
import core.router.JsonUtils
import core.router.SimpleTypes
import java.io.Serializable

class Parameter(
    _key: String,
    _value: Any?,
    type: ParameterType = ParameterType.AUTO
) {
    val key: String = _key

    var value: Any? = _value
        private set

    var type: ParameterType = type
        private set

    var stringValue: String? = null
        private set

    private val tag = Parameter::class.java.simpleName

    init {
        // Runs before resolution, so this log shows a null stringValue and the requested type.
        LoggerProvider.getLogger()?.v(tag, "init :: $this")
        when (type) {
            ParameterType.AUTO -> autoResolveType()
            ParameterType.PRIMITIVE -> resolvePrimitiveType()
            ParameterType.SERIALIZABLE -> resolveSerializableType()
            ParameterType.PARCELABLE -> resolveParcelableType()
            ParameterType.PARCELABLE_LIST -> resolveParcelableListType()
            ParameterType.JSON -> resolveJsonType()
        }
    }

    fun resolveJsonType(): Boolean {
        type = ParameterType.JSON
        // A null value leaves stringValue null, yet the type still becomes JSON and the method
        // returns true.
        stringValue = value?.let { JsonUtils.toJson2(it) }
        LoggerProvider.getLogger()?.v(tag, "resolveJsonType :: key = $key, value = $stringValue")
        return true
    }

    fun resolveParcelableListType(): Boolean {
        if (value is List<*>) {
            type = ParameterType.PARCELABLE_LIST
            LoggerProvider.getLogger()?.v(tag, "resolveParcelableArrayListType :: key = $key, value = $stringValue")
            if (value !is ArrayList<*>) {
                // Copies a non-ArrayList list, so listOf(a, b) becomes ArrayList [a, b]; an
                // existing ArrayList is kept as it is.
                value = ArrayList<Any?>((value as? List<Any?>).orEmpty())
                LoggerProvider.getLogger()?.v(tag, "resolveParcelableArrayListType :: wrap with array list key = $key, value = $stringValue")
            }
            return true
        }
        return false
    }

    fun resolveParcelableType(): Boolean {
        // PARCELABLE is accepted only when the value is not Serializable, so a null value passes
        // and a Serializable one returns false.
        if (value !is Serializable) {
            LoggerProvider.getLogger()?.v(tag, "resolveParcelableType :: key = $key, value = $stringValue")
            type = ParameterType.PARCELABLE
            return true
        }
        return false
    }

    fun autoResolveType() {
        LoggerProvider.getLogger()?.v(tag, "autoResolveType :: $key")
        if (!resolvePrimitiveType()) {
            resolveJsonType()
        }
    }

    fun resolvePrimitiveType(): Boolean {
        LoggerProvider.getLogger()?.v(tag, "autoResolveType :: $key")
        return if (SimpleTypes.isSimpleValue(value)) {
            type = ParameterType.PRIMITIVE
            stringValue = value.toString()
            LoggerProvider.getLogger()?.v(tag, "resolveBasicType :: key = $key, value = $stringValue")
            true
        } else false
    }

    fun resolveSerializableType() =
        if (value is Serializable) {
            type = ParameterType.SERIALIZABLE
            LoggerProvider.getLogger()?.v(tag, "resolveSerializableType :: key = $key, value = $stringValue")
            true
        } else false

    /**
     * These let callers destructure as val (key, text, raw) = parameter.
     */
    operator fun component1(): String = key

    operator fun component2(): String? = stringValue

    operator fun component3(): Any? = value

    override fun toString(): String {
        return "Parameter(key=$key,value=$stringValue,type=$type)"
    }
}
