/*
 * Turns an API error on a family-apply request into onResult(false, null), dropping both the Call
 * and the ApiResult.
 */
package app.family2

import com.cydanix.dranolor.dranolor_api.family.bean.FamilyApplyResultBean
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
class FamilyApplyApiErrorCallback(
  private val onResult: Function2<Boolean, Any?, Unit>,
) : Function2<Call<ResponseBaseBean<FamilyApplyResultBean>>, ApiResult?, Unit> {
  override fun invoke(call: Call<ResponseBaseBean<FamilyApplyResultBean>>, result: ApiResult?) {
    // A thrown failure is reported the same way, so callers cannot tell the two apart.
    onResult.invoke(false, null)
  }
}
