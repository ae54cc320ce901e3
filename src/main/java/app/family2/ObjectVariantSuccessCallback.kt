/*
 * Variant success callback that passes the untyped, possibly null data to onResult with true.
 */
package app.family2

import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
class ObjectVariantSuccessCallback(
  private val onResult: Function2<Boolean, Any?, Unit>,
) : Function2<Call<ResponseBaseBean<Any>>, Any?, Unit> {
  override fun invoke(call: Call<ResponseBaseBean<Any>>, data: Any?) {
    onResult.invoke(true, data)
  }
}
