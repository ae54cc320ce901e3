/*
 * Supplies an ApiCallAdapter for service methods declared to return ApiCall<X>, and returns null
 * for other return types so Retrofit can try further factories.
 */
package app.api2

import com.obrovan.base.mltechnet.MlResponseBaseBean
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import com.google.gson.reflect.TypeToken
import retrofit2.CallAdapter
import retrofit2.Retrofit

class ApiCallAdapterFactory: CallAdapter.Factory()
{
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>?
    {
        // Any non-generic return type fails here with IllegalStateException, even one that is not
        // ApiCall.
        check(returnType is ParameterizedType)
        val observableType = getParameterUpperBound(0, returnType)
        return if(getRawType(returnType) == ApiCall::class.java)
        {
            // The body is parsed as MlResponseBaseBean wrapping the declared type
            ApiCallAdapter<Any>(TypeToken.getParameterized(MlResponseBaseBean::class.java, observableType).type)
        } else
        {
            null
        }
    }
}
