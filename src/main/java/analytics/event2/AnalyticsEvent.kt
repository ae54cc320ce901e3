/*
 * Collects an event's properties into a lazily created JSONObject through chainable put overloads
 * that return the same instance. Keys that are null or blank are skipped, and so are null or blank
 * strings and null or empty arrays. Any exception is printed and swallowed. A string put can also
 * record its key in a thread-safe set of keys flagged for decryption. setProperties swaps in a
 * whole object but leaves that set unchanged.
 */
package analytics.event2

import java.util.concurrent.CopyOnWriteArraySet
import org.json.JSONArray
import org.json.JSONObject

@Suppress("SpellCheckingInspection")
open class AnalyticsEvent @JvmOverloads constructor(
    open var name: String?,
    open var isPreEvent: Boolean = true,
    open var isNeedUpdateTitle: Boolean = true
) {

    /**
     * Stays null until properties is first read or setProperties supplies a non-null object.
     */
    private var _properties: JSONObject? = null
    /**
     * Created on first use, either by a flagged put or by getEncryptProperties; adding the same
     * key twice keeps one entry.
     */
    private val _encryptProperties = lazy { CopyOnWriteArraySet<String>() }

    fun getEncryptProperties(): Set<String> {
        return _encryptProperties.value
    }

    open val properties: JSONObject
        get() {
            var prop = _properties
            // Creates and caches the object on the first read, so every later put writes into that
            // same instance.
            if (prop == null) {
                prop = JSONObject()
                _properties = prop
            }
            return prop
        }

    @JvmOverloads
    fun put(key: String?, value: String?, requireDecrypt: Boolean = false): AnalyticsEvent {
        try {
            // Example: put("k", " ", true) stores nothing and flags nothing, because the blank
            // value fails this check before the flag is read.
            if (key != null && !key.isBlank() && value != null && !value.isBlank()) {
                properties.put(key, value)
                if (requireDecrypt) {
                    _encryptProperties.value.add(key)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return this
    }

    fun put(key: String?, value: Boolean): AnalyticsEvent {
        try {
            if (key != null && !key.isBlank()) {
                properties.put(key, value)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return this
    }

    fun put(key: String?, value: Int): AnalyticsEvent {
        try {
            if (key != null && !key.isBlank()) {
                properties.put(key, value)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return this
    }

    fun put(key: String?, value: Long): AnalyticsEvent {
        try {
            if (key != null && !key.isBlank()) {
                properties.put(key, value)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return this
    }

    fun put(key: String?, value: Float): AnalyticsEvent {
        try {
            if (key != null && !key.isBlank()) {
                properties.put(key, value)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return this
    }

    fun put(key: String?, value: Double): AnalyticsEvent {
        try {
            if (key != null && !key.isBlank()) {
                properties.put(key, value)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return this
    }

    fun put(key: String?, value: JSONArray?): AnalyticsEvent {
        try {
            // An empty JSONArray is dropped here, while the number and boolean overloads store any
            // value.
            if (key != null && !key.isBlank() && value != null && value.length() > 0) {
                properties.put(key, value)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return this
    }

    fun setProperties(properties: JSONObject?): AnalyticsEvent {
        // A null argument keeps the current object; a non-null one is stored by reference and
        // replaces every earlier property.
        if (properties != null) {
            _properties = properties
        }
        return this
    }

}
