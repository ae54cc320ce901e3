/*
 * Turns a thrown failure on a family-apply request into onResult(false, null), so neither the
 * Throwable nor the Call reaches the caller.
 */
package app.family2

import com.cydanix.dranolor.dranolor_api.family.bean.FamilyApplyResultBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
class FamilyApplyThrowableCallback(
  private val onResult: Function2<Boolean, Any?, Unit>,
) : Function2<Call<ResponseBaseBean<FamilyApplyResultBean>>, Throwable?, Unit> {
  override fun invoke(call: Call<ResponseBaseBean<FamilyApplyResultBean>>, throwable: Throwable?) {
    onResult.invoke(false, null)
  }
}
