/*
 * Reports a thrown failure on an untyped request as onResult(false, null), dropping the Throwable.
 */
package app.family2

import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
class ObjectThrowableCallback(
  private val onResult: Function2<Boolean, Any?, Unit>,
) : Function2<Call<ResponseBaseBean<Any>>, Throwable?, Unit> {
  override fun invoke(call: Call<ResponseBaseBean<Any>>, throwable: Throwable?) {
    onResult.invoke(false, null)
  }
}
