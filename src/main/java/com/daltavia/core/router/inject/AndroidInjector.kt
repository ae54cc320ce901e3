/*
 * Reads route parameters out of an Android Bundle and converts each one to the type that the
 * receiving field or parameter declares. getVariable takes the Bundle from the target's Fragment
 * arguments or Activity intent extras, then branches on the ParameterType. Primitives and strings
 * go through resolvePrimitiveType and JSON text goes through resolveJsonType, while Parcelable,
 * Serializable and nested Bundle values are read directly. AUTO picks one of these paths from the
 * declared class. Unsupported components, a missing Bundle, blank JSON and unparsable numbers are
 * logged and return null instead of throwing.
 */
package com.daltavia.core.router.inject

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.pay.model.ComponentType
import app.router.config.LoggerAccessor
import router.injection.Injection
import parameter.ParameterType
import app.util7.JsonUtils
import core.router.SimpleTypes
import router.variable.VariableGetter
import java.lang.reflect.Type
import kotlin.reflect.KClass

/**
 *  injector，base on Android `Bundle`.
 */
class AndroidInjector : VariableGetter {

    /**
     * Tag shared by every log line in this class.
     */
    private val TAG = AndroidInjector::class.java.simpleName


    /**
     * Parses JSON text into the given Type. Null or blank text, a null type and any parse
     * exception all return null, so the caller cannot tell a missing key from a malformed value.
     */
    private fun <T : Any?> resolveJsonType(key: String, json: String?, type: Type?): T? {
        LoggerAccessor.getLogger()?.v(TAG, "resolveJsonType :: key = $key, json = $json")
        // isNullOrBlank covers an absent key, where getString returns null, and whitespace-only
        // text.
        if (json.isNullOrBlank()) {
            return null
        }
        return try {
            // T is not checked against the parsed value, so a result of the wrong type is not caught here.
            JsonUtils.fromJson<T>(json, type ?: return null)
        } catch (e: Exception) {
            LoggerAccessor.getLogger()?.e(TAG, "resolveJsonType :: key = $key : failed with exp = ${e.message}")
            e.printStackTrace()
            null
        }
    }

    /**
     * Chooses a reader by exact KClass equality. Boolean and Char are read as typed values under
     * the key itself, while numbers and String are read as text from key plus "_origin" and
     * parsed. For example, with key "page" and Int, a "page_origin" of "3" gives 3, and "3.5" or a
     * missing entry gives null.
     */
    private fun <T : Any?> resolvePrimitiveType(key: String, bundle: Bundle, clazz: KClass<*>): T? {
        when {
            clazz == Boolean::class -> {
                // A Boolean stored under another type, such as the String "true", gives null
                // because the value is not converted.
                val value = bundle.get(key) as? Boolean
                LoggerAccessor.getLogger()?.v(TAG, "resolvePrimitiveType :: key = $key, value = $value, type = Boolean")
                return value as? T
            }

            clazz == Byte::class -> {
                // toByteOrNull accepts only -128..127, so "300" gives null.
                val value = bundle.getString(key + "_origin")?.toByteOrNull()
                LoggerAccessor.getLogger()?.v(TAG, "resolvePrimitiveType :: key = $key, value = $value, type is Byte")
                return value as? T
            }

            clazz == Char::class -> {
                val value = bundle.get(key) as? Char
                LoggerAccessor.getLogger()?.v(TAG, "resolvePrimitiveType :: key = $key, value = $value, type is Char")
                return value as? T
            }

            clazz == Short::class -> {
                val value = bundle.getString(key + "_origin")?.toShortOrNull()
                LoggerAccessor.getLogger()?.v(TAG, "resolvePrimitiveType :: key = $key, value = $value, type is Short")
                return value as? T
            }

            clazz == Int::class -> {
                val value = bundle.getString(key + "_origin")?.toIntOrNull()
                LoggerAccessor.getLogger()?.v(TAG, "resolvePrimitiveType :: key = $key, value = $value, type is Int")
                return value as? T
            }

            clazz == Long::class -> {
                val value = bundle.getString(key + "_origin")?.toLongOrNull()
                LoggerAccessor.getLogger()?.v(TAG, "resolvePrimitiveType :: key = $key, value = $value, type is Long")
                return value as? T
            }

            clazz == Float::class -> {
                val value = bundle.getString(key + "_origin")?.toFloatOrNull()
                LoggerAccessor.getLogger()?.v(TAG, "resolvePrimitiveType :: key = $key, value = $value, type is Float")
                return value as? T
            }

            clazz == Double::class -> {
                val value = bundle.getString(key + "_origin")?.toDoubleOrNull()
                LoggerAccessor.getLogger()?.v(TAG, "resolvePrimitiveType :: key = $key, value = $value, type is Double")
                return value as? T
            }
            // String comes from the suffixed key, unlike the JSON path, which reads the plain key.
            clazz == String::class -> {
                val value = bundle.getString(key + "_origin")
                LoggerAccessor.getLogger()?.v(TAG, "resolvePrimitiveType :: key = $key, value = $value type is String")
                return value as? T
            }

            else -> {
                // Any class not listed above ends here with null.
                LoggerAccessor.getLogger()?.e(TAG, "resolvePrimitiveType :: type is resolve as basic, but not support by router injector, key = $key, type = $clazz")
                return null
            }
        }
    }

    /**
     * Resolves one injected value for key. parameterType is the full generic Type and is used only
     * for JSON, while parameterClass drives the primitive and AUTO choices.
     */
    override fun <T : Any?> getVariable(
        injection: Injection<*>,
        target: Any?,
        key: String,
        parameterType: Type,
        parameterClass: KClass<*>,
        serialization: ParameterType
    ): T? {
        // The target must also be the matching class; otherwise as? gives null and control falls
        // through to the null-Bundle branch below.
        val bundle = when (injection.type) {
            ComponentType.FRAGMENT -> (target as? Fragment)?.arguments
            ComponentType.ACTIVITY -> (target as? Activity)?.intent?.extras
            else -> {
                LoggerAccessor.getLogger()?.e(TAG, "getVariable :: resolving[${key}] : error, Injector only support Activity and Fragment")
                return null
            }
        } ?: run {
            // Reached when the target has the wrong class or its arguments or extras were never
            // set.
            LoggerAccessor.getLogger()?.e(TAG, "getVariable :: resolving[${key}] : error, bundle is null")
            return null
        }
        return when (serialization) {
            ParameterType.PRIMITIVE -> {
                LoggerAccessor.getLogger()?.v(TAG, "getVariable :: resolving[${key}] : Primitive")
                resolvePrimitiveType<T>(key, bundle, parameterClass)
            }

            ParameterType.JSON -> {
                LoggerAccessor.getLogger()?.v(TAG, "getVariable :: resolving[${key}] : Json")
                // JSON is read under the plain key, not under the "_origin" key that primitive
                // values use.
                resolveJsonType<T>(key, bundle.getString(key), parameterType)
            }

            ParameterType.PARCELABLE -> {
                LoggerAccessor.getLogger()?.v(TAG, "getVariable :: resolving[${key}] : Parcelable")
                // The value is returned as the Bundle holds it, with no check against
                // parameterClass.
                bundle.getParcelable<Parcelable>(key)
            }

            ParameterType.PARCELABLE_LIST -> {
                LoggerAccessor.getLogger()?.v(TAG, "getVariable :: resolving[${key}] : ParcelableList")
                bundle.getParcelableArrayList<Parcelable>(key)
            }

            ParameterType.SERIALIZABLE -> {
                LoggerAccessor.getLogger()?.v(TAG, "getVariable :: resolving[${key}] : Serializable")
                bundle.getSerializable(key)
            }

            ParameterType.AUTO -> {
                when {
                    // Bundle is tested first; otherwise it would fail the simple-type test and be
                    // parsed as JSON.
                    parameterClass == Bundle::class -> {
                        LoggerAccessor.getLogger()?.v(TAG, "getVariable :: resolving[${key}] : auto resolve to Bundle")
                        bundle.getBundle(key)
                    }

                    SimpleTypes.isSimpleType(parameterClass.java) -> {
                        LoggerAccessor.getLogger()?.v(TAG, "getVariable :: resolving[${key}] : auto resolve to Primitive")
                        resolvePrimitiveType<T>(key, bundle, parameterClass)
                    }

                    else -> {
                        LoggerAccessor.getLogger()?.v(TAG, "getVariable :: resolving[${key}] : auto resolve to Json")
                        // Any other class, such as a data class or List<String>, is treated as
                        // JSON text. parameterType keeps the generic arguments, so the element
                        // type is known when parsing.
                        resolveJsonType<T>(key, bundle.getString(key), parameterType)
                    }
                }
            }
        }.also {
            // The log records null results too. The outer as T? is unchecked under erasure, so a
            // value of another type passes here and fails only where the caller uses it.
            LoggerAccessor.getLogger()?.v(TAG, "getVariable :: resolved[${key}] : value = $it, type = $serialization")
        } as T?
    }
}
