/*
 * JSON helpers built on one shared Gson instance, which uses the date format "yyyy-MM-dd
 * HH:mm:ss", plus org.json. On bad input they return null, "{}" or an empty map rather than throw.
 */
package app.util7

import app.resources3.LogHolder
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import org.json.JSONObject
import java.lang.reflect.Type

object JsonUtils {
    val TAG = JsonUtils::class.java.simpleName

    val gson: Gson = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()

    /**
     * The Class overload only prints the stack trace; the Type overload below also logs the
     * offending JSON.
     */
    fun <T> fromJson(json: String?, type: Class<T>): T? {
        return try {
            gson.fromJson(json, type)
        } catch (exp: Exception) {
            exp.printStackTrace()
            null
        }
    }

    /**
     * The Type form serves generic targets such as a list type built with a TypeToken. T is
     * inferred by the caller and is not checked against `type`.
     */
    fun <T> fromJson(json: String?, type: Type): T? {
        return try {
            gson.fromJson(json, type)
        } catch (exp: Exception) {
            LogHolder.logger.e(TAG, "fromJson :: error : exp = ${exp.message}, type = $type, json = $json")
            exp.printStackTrace(System.err)
            null
        }
    }

    fun toJson(obj: Any?): String {
        return try {
            gson.toJson(obj)
        } catch (exp: Exception) {
            exp.printStackTrace()
            "{}"
        } ?: "{}"
    }

    /** As toJson: the callers that name it after Moshi get the same Gson text. */
    fun toMoshiString(obj: Any?): String = toJson(obj)

    /**
     * Null input returns null without logging; malformed text is logged and also returns null.
     */
    fun toJsonObject(json: String?): JSONObject? {
        var jsonObject: JSONObject? = null
        if (json != null) {
            try {
                jsonObject = JSONObject(json)
            } catch (exp: Exception) {
                LogHolder.logger.e(
                    TAG,
                    "toJsonObject :: error : exp " + exp.message + ", json = " + json
                )
                exp.printStackTrace(System.err)
            }
        }
        return jsonObject
    }

    /**
     * Copies only top-level keys. Nested values stay JSONObject or JSONArray, and JSON null stays
     * as JSONObject.NULL, because that is what opt returns. Null input gives an empty map.
     */
    fun toMap(jsonObject: JSONObject?): Map<String, Any?> {
        if (jsonObject != null) {
            val map = HashMap<String, Any?>()
            val keysIterator = jsonObject.keys()
            while (keysIterator.hasNext()) {
                val key = keysIterator.next()
                map[key] = jsonObject.opt(key)
            }
            return map
        }

        return emptyMap()
    }
}
