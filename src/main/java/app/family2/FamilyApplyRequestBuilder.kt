/*
 * Assigns all three callback slots of a family-apply request, and each adapter wraps the same
 * onResult. Success reports (true, bean), while a failure or an API error reports (false, null).
 */
package app.family2

import app.common.request.ResponseCallbacks
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyApplyResultBean

class FamilyApplyRequestBuilder(
  private val onResult: Function2<Boolean, Any?, Unit>,
) : Function1<ResponseCallbacks<FamilyApplyResultBean>, Unit> {
  override fun invoke(request: ResponseCallbacks<FamilyApplyResultBean>) {
    request.onSuccess = FamilyApplySuccessCallback(onResult)
    request.onFailure = FamilyApplyThrowableCallback(onResult)
    request.onError = FamilyApplyApiErrorCallback(onResult)
  }
}
