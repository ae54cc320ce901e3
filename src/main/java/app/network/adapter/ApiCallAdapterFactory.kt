/*
 * Handles service methods whose declared return type is AbstractCall<X>. From the type argument X
 * it builds the type ResponseWrapper<X> and returns an ApiCallAdapter for it. For any other return
 * type it returns null, which lets other factories handle the method.
 */
package app.network.adapter

import com.daltavia.base.network.legacy.bean.ResponseWrapper
import com.google.gson.reflect.TypeToken
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit

class ApiCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        return when {
            CallAdapter.Factory.getRawType(returnType) == AbstractCall::class.java -> {
                // A raw AbstractCall return type with no type argument fails here with
                // IllegalStateException.
                check(returnType is ParameterizedType)
                TypeToken.getParameterized(ResponseWrapper::class.java, CallAdapter.Factory.getParameterUpperBound(0, returnType)).type
                    .let { ApiCallAdapter<Any?>(it) }
            }
            else -> null
        }
    }

    companion object {
        fun create() = ApiCallAdapterFactory()
    }
}
