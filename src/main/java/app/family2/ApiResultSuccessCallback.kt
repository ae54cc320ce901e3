/*
 * Adapts a success callback to the shared onResult shape by reporting true with the possibly null
 * ApiResult. The Call argument is ignored.
 */
package app.family2

import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
class ApiResultSuccessCallback(
  private val onResult: Function2<Boolean, Any?, Unit>,
) : Function2<Call<ResponseBaseBean<ApiResult>>, ApiResult?, Unit> {
  override fun invoke(call: Call<ResponseBaseBean<ApiResult>>, result: ApiResult?) {
    onResult.invoke(true, result)
  }
}
