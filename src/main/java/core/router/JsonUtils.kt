/*
 * Wraps one shared Gson instance for turning objects into JSON and back. Parsing takes a
 * reflective Type, so generic targets can be read.
 */
package core.router

import com.google.gson.GsonBuilder
import java.lang.reflect.Type

/**
 * JSON 转换工具类
 */
object JsonUtils {

    private val GSON = GsonBuilder().create()

    /**
     * 对象转 JSON 字符串
     */
    fun toJson2(any: Any): String {
        return GSON.toJson(any)
    }

    /**
     * 使用 Gson 从 JSON 字符串获取对象（T 是泛型）
     */
    fun <T> fromJson(value: String?, type: Type): T? {
        // Null input gives null, and any parse exception is printed and also gives null, so
        // callers see bad JSON and absent JSON the same way.
        return if (value != null) {
            try {
                GSON.fromJson<T>(value, type);
            } catch (e: Exception) {
                e.printStackTrace();
                return null;
            }
        } else {
            null
        }
    }

}
