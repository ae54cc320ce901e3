/*
 * Same wiring as FamilyApplyRequestBuilder but with the Variant adapters. Success gives (true,
 * bean), and a failure or an API error gives (false, null).
 */
package app.family2

import app.common.request.ResponseCallbacks
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyApplyResultBean

class FamilyApplyVariantRequestBuilder(
  private val onResult: Function2<Boolean, Any?, Unit>,
) : Function1<ResponseCallbacks<FamilyApplyResultBean>, Unit> {
  override fun invoke(request: ResponseCallbacks<FamilyApplyResultBean>) {
    request.onSuccess = FamilyApplyVariantSuccessCallback(onResult)
    request.onFailure = FamilyApplyVariantThrowableCallback(onResult)
    request.onError = FamilyApplyVariantApiErrorCallback(onResult)
  }
}
