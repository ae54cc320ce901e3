/*
 * Turns an API error reported for the call into a false result for the stored callback. The error
 * object and the call are never read.
 */
package app.api.callback

import retrofit2.Call
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean

class PrologueSwitchApiError(
    private val onResult: (Boolean) -> Unit
) : Function2<Call<ResponseBaseBean<Any?>>, ApiResult?, Unit> {

    override fun invoke(call: Call<ResponseBaseBean<Any?>>, err: ApiResult?) {
        onResult(false)
    }
}
