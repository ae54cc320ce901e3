package app.family2

import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import oOoOoo0.o0OO0O0_2

class ObjectApiErrorCallback(
  private val onResult: Function2<Boolean, Any?, Unit>,
) : Function2<o0OO0O0_2<ResponseBaseBean<Any>>, ApiResult?, Unit> {
  /**
   * The ApiResult is discarded, so this looks the same as the throwable path to callers.
   */
  override fun invoke(call: o0OO0O0_2<ResponseBaseBean<Any>>, result: ApiResult?) {
    onResult.invoke(false, null)
  }
}
