/*
 * Reads the whole response as UTF-8 text, parses it as a ResultBean envelope whose data has the
 * requested type, and returns that data. An unsuccessful envelope raises ApiException with the
 * envelope and raw text, and any other failure is logged and rethrown as WrappedIoException. For
 * RawJsonResult the data field is returned as raw JSON text instead. A null data field is replaced
 * by an empty instance of the expected type when one can be built.
 */
package converter.gson

import android.util.Log
import app.exception.ApiException
import app.exception.WrappedIoException
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.daltavia.base.network.converter.bean.ResultBean
import json.result.RawJsonResult
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Converter
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.nio.charset.Charset
import java.util.Queue

internal class GsonResponseBodyConverter<T> constructor(
    private val gson: Gson,
    private val type: Type
) : Converter<ResponseBody, T> {

    @Throws(ApiException::class)
    override fun convert(body: ResponseBody): T? {
        // The full body is read into memory; the finally block closes it on every path.
        val bodyStr = String(body.bytes(), Charset.forName("UTF-8"))
        try {
            // For a type of List<User> this yields ResultBean<List<User>>, so Gson parses data
            // with the element type intact.
            val valueType = TypeToken.getParameterized(ResultBean::class.java, type).type
            val resultBean = gson.fromJson<ResultBean<T>>(bodyStr, valueType)
            // Checked before the RawJsonResult branch, so an unsuccessful envelope never yields
            // raw data.
            if (!resultBean.isSuccess()) {
                throw ApiException(resultBean, bodyStr)
            }

            if (type == RawJsonResult::class.java) {
                // Reparses the text with org.json so data keeps its original JSON form rather than
                // Gson's typed form.
                val rawJsonResult = parseRawJson(bodyStr)
                return if (rawJsonResult != null) {
                    rawJsonResult as T
                } else {
                    null
                }
            }

            var data = resultBean.data
            if (data == null) {
                // When no empty value can be built, for example for an interface type, missing
                // data is treated as an API error.
                data = (createEmptyValue(type) ?: throw ApiException(resultBean, bodyStr)) as T
                return data
            }
            return data
        } catch (e: ApiException) {
            throw e
        } catch (e: Exception) {
            val detailMessage = "type=${type},bodyStr=${bodyStr}"
            Log.e("GsonResponseBody", "json转换出错：${detailMessage}", e)
            throw WrappedIoException(detailMessage, e)
        } finally {
            body.close()
        }
    }

    private fun createEmptyValue(type: Type): Any? {
        return try {
            when (type) {
                is ParameterizedType -> {
                    val rawType = type.rawType
                    if (rawType is Class<*>) {
                        createEmptyInstance(rawType)
                    } else {
                        null
                    }
                }
                is Class<*> -> createEmptyInstance(type)
                else -> null
            }
        } catch (e: Exception) {
            Log.e("GsonResponseBody", "创建空实例失败: type=$type", e)
            null
        }
    }

    private fun createEmptyInstance(type: Class<*>): Any? {
        return when {
            // The Kotlin MutableList, MutableSet and MutableMap classes map to the java.util List,
            // Set and Map interfaces, so these checks match the plain interfaces.
            type == MutableMap::class.java -> mutableMapOf<Any, Any>()
            Collection::class.java.isAssignableFrom(type) -> {
                when {
                    type == MutableList::class.java -> mutableListOf<Any>()
                    type == MutableSet::class.java -> mutableSetOf<Any>()
                    type == MutableMap::class.java -> mutableMapOf<Any, Any>()
                    // A Queue type that ArrayDeque can satisfy, such as Deque, gets an ArrayDeque.
                    Queue::class.java.isAssignableFrom(type) &&
                        type.isAssignableFrom(java.util.ArrayDeque::class.java) -> java.util.ArrayDeque<Any>()
                    // Concrete collections need an accessible no-arg constructor; otherwise
                    // reflection throws and createEmptyValue returns null.
                    !Modifier.isAbstract(type.modifiers) -> type.getDeclaredConstructor().newInstance()
                    else -> mutableListOf<Any>()
                }
            }
            Queue::class.java.isAssignableFrom(type) -> {
                ArrayDeque<Any>()
            }
            type.isArray -> {
                val componentType = type.componentType
                if (componentType != null) {
                    // For int[] this gives a zero-length int[].
                    java.lang.reflect.Array.newInstance(componentType, 0)
                } else {
                    null
                }
            }
            !type.isInterface -> {
                // Abstract classes or ones without an accessible no-arg constructor throw here,
                // and that ends as null in createEmptyValue.
                type.getDeclaredConstructor().newInstance()
            }
            else -> null
        }
    }

    /**
     * Returns null on any parse failure, and convert then returns that null as its result.
     */
    private fun parseRawJson(bodyStr: String): RawJsonResult? {
        return try {
            val jsonObject = JSONObject(bodyStr)
            val dataJson = jsonObject.optString("data")
            RawJsonResult(dataJson)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
