package app.family2

import com.cydanix.dranolor.dranolor_api.family.bean.FamilyApplyResultBean
import com.daltavia.core.common.api.ResponseBaseBean
import oOoOoo0.o0OO0O0_2

class FamilyApplyThrowableCallback(
  private val onResult: Function2<Boolean, Any?, Unit>,
) : Function2<o0OO0O0_2<ResponseBaseBean<FamilyApplyResultBean>>, Throwable?, Unit> {
  /**
   * The throwable is discarded and false is reported with null, just like an API error.
   */
  override fun invoke(call: o0OO0O0_2<ResponseBaseBean<FamilyApplyResultBean>>, throwable: Throwable?) {
    onResult.invoke(false, null)
  }
}
