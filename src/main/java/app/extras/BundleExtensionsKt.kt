package app.extras

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import app.router.config.LoggerAccessor
import app.router.config.Router
import parameter.Parameter
import parameter.ParameterType
import java.io.Serializable

@JvmField
val TAG = "BundleExtensions"

/**
 * Extended to intent that used to fill Android Intent
 *
 * @param parameters parameters to put into the intent
 */
fun Intent.fillWith(parameters: List<Parameter>): Intent = apply {
    // The parameters are written in list order, and a later one with the same key replaces an
    // earlier one. An empty list returns the Intent unchanged. Because of apply, the same Intent
    // is returned for chaining.
    parameters.forEach { parameter ->
        val key = parameter.key
        val value = parameter.stringValue
        val rawValue = parameter.value
        // The logger may be null, and then logging is skipped with no effect on what is stored.
        LoggerAccessor.getLogger()?.v(TAG, "Intent.fillWith :: parameter = $parameter")
        when (parameter.type) {
            ParameterType.PRIMITIVE -> {
                // Every primitive is also stored as its string text under Router.originKey(key),
                // so a reader can get the text form whatever the typed value is. Only the
                // PRIMITIVE branch writes this second entry.
                putExtra(Router.originKey(key), value)
                
                // The branch follows parameter.value rather than rawValue. Each case smart-casts
                // so that the matching typed putExtra overload is chosen, and the value is read
                // back with the same type.
                when(val raw = parameter.value) {
                    is Boolean -> {
                        LoggerAccessor.getLogger()?.v(TAG, "Intent.fillWith :: Boolean : $key = $raw")
                        putExtra(key, raw)
                    }
                    is Char -> {
                        LoggerAccessor.getLogger()?.v(TAG, "Intent.fillWith :: Char : $key = $raw")
                        putExtra(key, raw)
                    }
                    is Byte -> {
                        LoggerAccessor.getLogger()?.v(TAG, "Intent.fillWith :: Byte : $key = $raw")
                        putExtra(key, raw)
                    }
                    is Short -> {
                        LoggerAccessor.getLogger()?.v(TAG, "Intent.fillWith :: Short : $key = $raw")
                        putExtra(key, raw)
                    }
                    is Int -> {
                        LoggerAccessor.getLogger()?.v(TAG, "Intent.fillWith :: Int : $key = $raw")
                        putExtra(key, raw)
                    }
                    is Long -> {
                        LoggerAccessor.getLogger()?.v(TAG, "Intent.fillWith :: Long : $key = $raw")
                        putExtra(key, raw)
                    }
                    is Float -> {
                        LoggerAccessor.getLogger()?.v(TAG, "Intent.fillWith :: Float : $key = $raw")
                        putExtra(key, raw)
                    }
                    is Double -> {
                        LoggerAccessor.getLogger()?.v(TAG, "Intent.fillWith :: Double : $key = $raw")
                        putExtra(key,  raw)
                    }
                    is String -> {
                        LoggerAccessor.getLogger()?.v(TAG, "Intent.fillWith :: String : $key = $raw")
                        putExtra(key, raw)
                    }
                    else -> {
                        // Any other value type falls back to its string text under the plain key,
                        // so the key is never left empty.
                        LoggerAccessor.getLogger()?.w(TAG, "Intent.fillWith :: Unknown, treat as String : $key = $raw")
                        putExtra(key, value)
                    }
                }

            }
            // JSON is passed as its string text, not as a parsed object. The receiver has to parse
            // it again.
            ParameterType.JSON -> {
                LoggerAccessor.getLogger()?.v(TAG, "Intent.fillWith :: json : $key = $rawValue")
                putExtra(key, value)
            }
            ParameterType.SERIALIZABLE -> {
                // The safe cast never throws. If the value is not Serializable, the error is
                // logged and this key is skipped, while the other parameters are still written.
                val raw = rawValue as? Serializable
                if (raw != null) {
                    LoggerAccessor.getLogger()?.v(TAG, "Intent.fillWith :: serializable : $key = $rawValue")
                    putExtra(key, raw)
                } else {
                    LoggerAccessor.getLogger()?.e(TAG, "Intent.fillWith :: parameter $key not implement serializable, but use as Serializable")
                }
            }
            ParameterType.PARCELABLE -> {
                val raw = rawValue as? Parcelable
                if (raw != null) {
                    LoggerAccessor.getLogger()?.v(TAG, "Intent.fillWith :: parcelable : $key = $rawValue")
                    putExtra(key, raw)
                } else {
                    LoggerAccessor.getLogger()?.e(TAG, "Intent.fillWith :: parameter $key not implement Parcelable, but use as Parcelable")
                }
            }
            ParameterType.PARCELABLE_LIST -> {
                // Only the list type is checked here. Element types are erased at runtime, so the
                // cast below cannot verify that the items are Parcelable.
                val raw = rawValue as? ArrayList<*>
                if (raw != null) {
                    LoggerAccessor.getLogger()?.v(TAG, "Intent.fillWith :: parcelable_list : $key = $rawValue")
                    @Suppress("UNCHECKED_CAST")
                    putParcelableArrayListExtra(key, rawValue as ArrayList<out Parcelable>)
                } else {
                    LoggerAccessor.getLogger()?.e(TAG, "Intent.fillWith :: parameter $key not implement Parcelable_List, but use as Parcelable_List")
                }
            }
            else -> {
                // For any remaining type, the value is stored only when rawValue is a Bundle.
                // Otherwise it is logged and dropped. Note that this branch writes under
                // parameter.key, not keyName.
                if (rawValue is Bundle) {
                    LoggerAccessor.getLogger()?.v(TAG, "Intent.fillWith :: bundle : $key = $rawValue")
                    putExtra(parameter.key, rawValue)
                } else {
                    LoggerAccessor.getLogger()?.e(TAG, "Intent.fillWith :: unknown parameter type, $key")
                }
            }
        }
    }
}

/**
 * Extended to bundle that used to fill Android Bundle
 *
 * @param parameters parameters to put into the bundle
 */
fun Bundle.fillWith(parameters: List<Parameter>): Bundle = apply {
    parameters.forEach { parameter ->
        val key = parameter.key
        val value = parameter.stringValue
        val rawValue = parameter.value
        LoggerAccessor.getLogger()?.v(TAG, "Bundle.fillWith :: parameter = $parameter")
        when (parameter.type) {
            ParameterType.PRIMITIVE -> {
                // Mirrors the Intent version: the string text goes under the origin key, and the
                // typed value goes under key.
                putString(Router.originKey(key), value)
                
                // Each case calls the typed Bundle putter for the smart-cast value, so the value
                // is read back with the matching getter.
                when(val raw = parameter.value) {
                    is Boolean -> {
                        LoggerAccessor.getLogger()?.v(TAG, "Bundle.fillWith :: Boolean : $key = $raw")
                        putBoolean(key, raw)
                    }
                    is Char -> {
                        LoggerAccessor.getLogger()?.v(TAG, "Bundle.fillWith :: Char : $key = $raw")
                        putChar(key, raw)
                    }
                    is Byte -> {
                        LoggerAccessor.getLogger()?.v(TAG, "Bundle.fillWith :: Byte : $key = $raw")
                        putByte(key, raw)
                    }
                    is Short -> {
                        LoggerAccessor.getLogger()?.v(TAG, "Bundle.fillWith :: Short : $key = $raw")
                        putShort(key, raw)
                    }
                    is Int -> {
                        LoggerAccessor.getLogger()?.v(TAG, "Bundle.fillWith :: Int : $key = $raw")
                        putInt(key, raw)
                    }
                    is Long -> {
                        LoggerAccessor.getLogger()?.v(TAG, "Bundle.fillWith :: Long : $key = $raw")
                        putLong(key, raw)
                    }
                    is Float -> {
                        LoggerAccessor.getLogger()?.v(TAG, "Bundle.fillWith :: Float : $key = $raw")
                        putFloat(key, raw)
                    }
                    is Double -> {
                        LoggerAccessor.getLogger()?.v(TAG, "Bundle.fillWith :: Double : $key = $raw")
                        putDouble(key,  raw)
                    }
                    is String -> {
                        LoggerAccessor.getLogger()?.v(TAG, "Bundle.fillWith :: String : $key = $raw")
                        putString(key, raw)
                    }
                    else -> {
                        LoggerAccessor.getLogger()?.w(TAG, "Bundle.fillWith :: Unknown, treat as String : $key = $raw")
                        putString(key, value)
                    }
                }
            }
            ParameterType.JSON -> {
                LoggerAccessor.getLogger()?.v(TAG, "Bundle.fillWith :: json : $key = $rawValue")
                putString(key, value)
            }
            // On a failed cast the key is logged and skipped, with no exception raised.
            ParameterType.SERIALIZABLE -> {
                val raw = rawValue as? Serializable
                if (raw != null) {
                    LoggerAccessor.getLogger()?.v(TAG, "Bundle.fillWith :: serializable : $key = $rawValue")
                    putSerializable(key, raw)
                } else {
                    LoggerAccessor.getLogger()?.e(TAG, "Bundle.fillWith :: parameter $key not implement serializable, but use as Serializable")
                }
            }
            ParameterType.PARCELABLE -> {
                val raw = rawValue as? Parcelable
                if (raw != null) {
                    LoggerAccessor.getLogger()?.v(TAG, "Bundle.fillWith :: parcelable : $key = $rawValue")
                    putParcelable(key, raw)
                } else {
                    LoggerAccessor.getLogger()?.e(TAG, "Bundle.fillWith :: parameter $key not implement Parcelable, but use as Parcelable")
                }
            }
            ParameterType.PARCELABLE_LIST -> {
                // Only ArrayList is checked, and the element types cannot be verified at runtime.
                val raw = rawValue as? ArrayList<*>
                if (raw != null) {
                    LoggerAccessor.getLogger()?.v(TAG, "Bundle.fillWith :: parcelable_list : $key = $rawValue")
                    @Suppress("UNCHECKED_CAST")
                    putParcelableArrayList(key, rawValue as ArrayList<Parcelable>)
                } else {
                    LoggerAccessor.getLogger()?.e(TAG, "Bundle.fillWith :: parameter $key not Parcelable_List, but use as Parcelable_List")
                }
            }
            else -> {
                // A Bundle value is nested under parameter.key. Any other value is logged and
                // dropped.
                if (rawValue is Bundle) {
                    LoggerAccessor.getLogger()?.v(TAG, "Bundle.fillWith :: bundle : $key = $rawValue")
                    putBundle(parameter.key, rawValue)
                } else {
                    LoggerAccessor.getLogger()?.e(TAG, "Bundle.fillWith :: unknown parameter type, $key")
                }
            }
        }
    }
}
