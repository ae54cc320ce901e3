/*
 * Variant error callback for untyped requests that reports (false, null) and discards both the
 * ApiResult and the Call.
 */
package app.family2

import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
class ObjectVariantApiErrorCallback(
  private val onResult: Function2<Boolean, Any?, Unit>,
) : Function2<Call<ResponseBaseBean<Any>>, ApiResult?, Unit> {
  override fun invoke(call: Call<ResponseBaseBean<Any>>, result: ApiResult?) {
    onResult.invoke(false, null)
  }
}
