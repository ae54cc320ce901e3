/*
 * Builds Retrofit converters that serialize request bodies and unwrap response envelopes as JSON
 * with one shared Gson, but only for service methods carrying MethodAnnotation. For any other
 * method both lookups return null, so Retrofit falls through to the next registered factory.
 * Requests go through GsonRequestBodyConverter and responses through GsonResponseBodyConverter.
 */
package converter.gson

import app.annotation.MethodAnnotation
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * 描述: 支持序列化body，反序列化response的转换器
 */
class GsonConverterFactory private constructor(private val gson: Gson) : Converter.Factory() {
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        // The adapter is looked up before the annotation check, so Gson resolves it for every body
        // type even when null is returned.
        val adapter = gson.getAdapter(TypeToken.get(type)) as TypeAdapter<Any>
        for (methodAnnotation in methodAnnotations) {
            // Matching is by exact annotation class on the method; parameter annotations are not
            // consulted.
            if (methodAnnotation.annotationClass == MethodAnnotation::class) {
                return GsonRequestBodyConverter(gson, adapter)
            }
        }
        return null
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        for (methodAnnotation in annotations) {
            if (methodAnnotation.annotationClass == MethodAnnotation::class) {
                return GsonResponseBodyConverter<Any?>(gson, type)
            }
        }
        return null
    }

    companion object {
        /**
         * Passing null explicitly throws NullPointerException, while omitting the argument uses a
         * default Gson.
         */
        fun create(gson: Gson? = Gson()): GsonConverterFactory {
            return if (gson == null) {
                throw NullPointerException("gson == null")
            } else GsonConverterFactory(gson)
        }
    }
}
