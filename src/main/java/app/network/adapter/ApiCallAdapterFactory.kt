package app.network.adapter

import com.daltavia.base.network.legacy.bean.ResponseWrapper
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import oOOoo0OO.o0O0o00O_2
import retrofit2.CallAdapter
import retrofit2.Retrofit

class ApiCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        return when {
            // Only AbstractCall return types are handled; null lets Retrofit try other factories.
            CallAdapter.Factory.getRawType(returnType) == AbstractCall::class.java -> {
                // A raw AbstractCall without a type argument fails this check.
                check(returnType is ParameterizedType)
                // Argument 0 is the T of AbstractCall<T>, passed with ResponseWrapper to form
                // responseType.
                o0O0o00O_2.OooOoOO(ResponseWrapper::class.java, CallAdapter.Factory.getParameterUpperBound(0, returnType))
                    .let { ApiCallAdapter<Any?>(it) }
            }
            else -> null
        }
    }

    companion object {
        fun create() = ApiCallAdapterFactory()
    }
}
