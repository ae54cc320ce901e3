package app.family2

import com.daltavia.core.common.api.ResponseBaseBean
import oOoOoo0.o0OO0O0_2

class ObjectSuccessCallback(
  private val onResult: Function2<Boolean, Any?, Unit>,
) : Function2<o0OO0O0_2<ResponseBaseBean<Any>>, Any?, Unit> {
  /**
   * Data stays untyped and may be null while still reporting true.
   */
  override fun invoke(call: o0OO0O0_2<ResponseBaseBean<Any>>, data: Any?) {
    onResult.invoke(true, data)
  }
}
