package com.daltavia.apm.core.tools.base.utils

import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONObject

/**
 * JSON for the APM records: an object to JSON text, the text back to a JSONObject, and a
 * JSONObject to a map (nested objects to maps, arrays to lists).
 */
object SerializeUtil {
    private val gson = Gson()

    @JvmStatic
    fun toJson(any: Any?): String = gson.toJson(any)

    @JvmStatic
    fun newJson(json: String?): JSONObject = if (json.isNullOrEmpty()) JSONObject() else JSONObject(json)

    @JvmStatic
    fun jsonToMap(json: JSONObject): Map<String, Any?> {
        val map = LinkedHashMap<String, Any?>()
        json.keys().forEach { key -> map[key] = unwrap(json.opt(key)) }
        return map
    }

    private fun unwrap(value: Any?): Any? = when (value) {
        is JSONObject -> jsonToMap(value)
        is JSONArray -> (0 until value.length()).map { unwrap(value.opt(it)) }
        JSONObject.NULL -> null
        else -> value
    }
}
