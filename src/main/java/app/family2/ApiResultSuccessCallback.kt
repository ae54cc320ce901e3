package app.family2

import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import oOoOoo0.o0OO0O0_2

class ApiResultSuccessCallback(
  private val onResult: Function2<Boolean, Any?, Unit>,
) : Function2<o0OO0O0_2<ResponseBaseBean<ApiResult>>, ApiResult?, Unit> {
  /**
   * Forwards the ApiResult itself with true as the payload; a null result still reports success.
   */
  override fun invoke(call: o0OO0O0_2<ResponseBaseBean<ApiResult>>, result: ApiResult?) {
    onResult.invoke(true, result)
  }
}
