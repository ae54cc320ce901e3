/*
 * Adapts a Call of ResponseWrapper<T> into an ApiCall. It reports the given wrapper type to
 * Retrofit as the body type to convert.
 */
package app.network.adapter

import com.daltavia.base.network.legacy.bean.ResponseWrapper
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter

class ApiCallAdapter<T>(val responseType: Type) : CallAdapter<ResponseWrapper<T>, AbstractCall<T>> {
    override fun responseType() = responseType
    override fun adapt(call: Call<ResponseWrapper<T>>): AbstractCall<T> = ApiCall<T>(call)
}
