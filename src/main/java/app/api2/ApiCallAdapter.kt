/*
 * Turns each Retrofit call declared to return ApiCall into a request that is enqueued at once,
 * with its result delivered through a callback. The body, or the error body on a non-2xx status,
 * is read as text and parsed into the wrapper type given by the factory. It is then packed with
 * the HTTP status into an ApiResponse.
 */
package app.api2

import app.json.JsonHelper
import com.obrovan.base.mltechnet.MlResponseBaseBean
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Response
import okhttp3.ResponseBody

class ApiCallAdapter<T>(private val responseType: Type): CallAdapter<ResponseBody, ApiCall<T>>
{
    class Callback<T>(private val apiCall: ApiCall<T>, private val adapter: ApiCallAdapter<T>): retrofit2.Callback<ResponseBody>
    {
        override fun onFailure(call: Call<ResponseBody>, t: Throwable)
        {
            val url = call.request().url.toUrl()
            apiCall.handleFailure(t, url)
        }

        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>)
        {
            val rawBody = if(response.isSuccessful) response.body()?.string() ?: "" else  response.errorBody()?.string() ?: ""
            val robj = JsonHelper.fromJson<MlResponseBaseBean<T>>(rawBody, adapter.responseType)
            // When parsing yields null, code falls back to 0 and error to an empty string, so
            // success then rests on the HTTP status alone.
            val apiResponse = ApiResponse(response.code(), robj?.code ?: 0, robj?.error ?: "", robj?.data, rawBody, response)
            apiCall.handleResponse(apiResponse)
        }
    }

    override fun responseType(): Type
    {
        return ResponseBody::class.java
    }

    override fun adapt(call: Call<ResponseBody>): ApiCall<T>
    {
        val apiCall = ApiCall<T>()
        call.enqueue(Callback(apiCall,this))
        return apiCall
    }
}
