package app.family2

import com.cydanix.dranolor.dranolor_api.family.bean.FamilyApplyResultBean
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import oOoOoo0.o0OO0O0_2

class FamilyApplyVariantApiErrorCallback(
  private val onResult: Function2<Boolean, Any?, Unit>,
) : Function2<o0OO0O0_2<ResponseBaseBean<FamilyApplyResultBean>>, ApiResult?, Unit> {
  /**
   * The ApiResult is dropped and false is reported with null, which is the same as the throwable
   * path.
   */
  override fun invoke(call: o0OO0O0_2<ResponseBaseBean<FamilyApplyResultBean>>, result: ApiResult?) {
    onResult.invoke(false, null)
  }
}
