package app.family2

import com.cydanix.dranolor.dranolor_api.family.bean.FamilyApplyResultBean
import com.daltavia.core.common.api.ResponseBaseBean
import oOoOoo0.o0OO0O0_2

class FamilyApplySuccessCallback(
  private val onResult: Function2<Boolean, Any?, Unit>,
) : Function2<o0OO0O0_2<ResponseBaseBean<FamilyApplyResultBean>>, FamilyApplyResultBean?, Unit> {
  /**
   * Success always reports true, even when bean is null, so callers must null-check the payload.
   */
  fun onSuccess(call: o0OO0O0_2<ResponseBaseBean<FamilyApplyResultBean>>, bean: FamilyApplyResultBean?) {
    onResult.invoke(true, bean)
  }

  override fun invoke(call: o0OO0O0_2<ResponseBaseBean<FamilyApplyResultBean>>, bean: FamilyApplyResultBean?) {
    onSuccess(call, bean)
  }
}
