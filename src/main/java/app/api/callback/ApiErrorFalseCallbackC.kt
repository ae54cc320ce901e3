/*
 * Adapts an API-error handler to a yes/no callback: it ignores the call and the ApiResult, even a
 * null one, and always reports false.
 */
package app.api.callback

import retrofit2.Call
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean

class ApiErrorFalseCallbackC(
    private val callback: (Boolean) -> Unit
) : (Call<ResponseBaseBean<Any?>>, ApiResult?) -> Unit {

    override fun invoke(call: Call<ResponseBaseBean<Any?>>, apiResult: ApiResult?) {
        callback(false)
    }
}
