/*
 * Turns Retrofit's callback for ResponseBaseBean bodies into three outcomes. Transport failures go
 * to onFail, and a 2xx body with code 0 goes to onSuccess. Anything else goes to onError: a 2xx
 * body is converted to an ApiResult through JSON, and a non-2xx status is parsed by
 * ApiErrorHandler.parseApiResult.
 */
package app.common.request

import app.util7.JsonUtils
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class ResponseCallback<T> : Callback<ResponseBaseBean<T>> {

    override fun onFailure(call: Call<ResponseBaseBean<T>>, t: Throwable) {
        onFail(call, t)
    }

    override fun onResponse(call: Call<ResponseBaseBean<T>>, response: Response<ResponseBaseBean<T>>) {
        if (response.isSuccessful) {
            val bodyBean = response.body()
            // A 2xx response with a null body, or with any nonzero code, falls through to onError.
            if (bodyBean != null && bodyBean.code == 0) {
                onSuccess(call, bodyBean.data)
            } else {
                val apiResult = JsonUtils.fromJson(JsonUtils.toJson(bodyBean), ApiResult::class.java)
                onError(call, apiResult)
            }
        } else {
            onError(call, ApiErrorHandler.parseApiResult(response))
        }
    }

    abstract fun onFail(call: Call<ResponseBaseBean<T>>, throwable: Throwable)

    abstract fun onSuccess(call: Call<ResponseBaseBean<T>>, data: T?)

    abstract fun onError(call: Call<ResponseBaseBean<T>>, error: ApiResult?)
}
