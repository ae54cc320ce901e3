/*
 * Success callback for family-apply requests: invoke delegates to onSuccess, which forwards the
 * possibly null bean to onResult with true.
 */
package app.family2

import com.cydanix.dranolor.dranolor_api.family.bean.FamilyApplyResultBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
class FamilyApplySuccessCallback(
  private val onResult: Function2<Boolean, Any?, Unit>,
) : Function2<Call<ResponseBaseBean<FamilyApplyResultBean>>, FamilyApplyResultBean?, Unit> {
  /**
   * Can be called directly with the same effect as invoke; the call argument is unused.
   */
  fun onSuccess(call: Call<ResponseBaseBean<FamilyApplyResultBean>>, bean: FamilyApplyResultBean?) {
    onResult.invoke(true, bean)
  }

  override fun invoke(call: Call<ResponseBaseBean<FamilyApplyResultBean>>, bean: FamilyApplyResultBean?) {
    onSuccess(call, bean)
  }
}
