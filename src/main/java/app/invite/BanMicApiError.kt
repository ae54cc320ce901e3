/*
 * Handles an API-level error on the ban-mic call: it logs the ApiResult under the repository's
 * tag, then reports false with that result to the optional callback.
 */
package app.invite

import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import app.log6.LogFacade
import retrofit2.Call
class BanMicApiError(
    private val repository: DranoLorRepository,
    private val callback: ((Boolean, Any?) -> Unit)?
) : Function2<Call<ResponseBaseBean<Any>>, ApiResult?, Unit> {
    override fun invoke(call: Call<ResponseBaseBean<Any>>, result: ApiResult?) {
        LogFacade.info(repository.TAG, "banMicOnRoom ::\nresult = $result")
        callback?.invoke(false, result)
    }
}
