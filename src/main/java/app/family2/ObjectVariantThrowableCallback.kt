package app.family2

import com.daltavia.core.common.api.ResponseBaseBean
import oOoOoo0.o0OO0O0_2

class ObjectVariantThrowableCallback(
  private val onResult: Function2<Boolean, Any?, Unit>,
) : Function2<o0OO0O0_2<ResponseBaseBean<Any>>, Throwable?, Unit> {
  /**
   * The throwable is discarded, so onResult only learns false with a null payload.
   */
  override fun invoke(call: o0OO0O0_2<ResponseBaseBean<Any>>, throwable: Throwable?) {
    onResult.invoke(false, null)
  }
}
