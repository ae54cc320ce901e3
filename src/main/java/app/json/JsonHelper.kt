/*
 * Wraps one shared Gson instance with a fixed date pattern to turn objects into JSON and parse
 * JSON back into a given type.
 */
package app.json

import app.common.CommonLogs
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import java.lang.reflect.Type

object JsonHelper {
    private val  TAG : String = JsonHelper::class.java.simpleName
    private val gson = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
    private val jsonParser: JsonParser = JsonParser()

    /**
     * Returns null instead of throwing on a parse error, after logging the type and input and
     * printing the stack trace.
     */
    fun <T> fromJson(json: String?, type: Type): T? {
        return try {
            gson.fromJson<T>(json, type)
        } catch (e: Exception) {
            CommonLogs.logger.e(TAG, "fromJson :: error : exp = ${e.message}, type = $type, json = $json")
            e.printStackTrace(System.err)
            null
        }
    }

    fun toJson(obj: Any?): String = gson.toJson(obj)
}
