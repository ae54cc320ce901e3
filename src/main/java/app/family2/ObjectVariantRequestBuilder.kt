/*
 * Same wiring as ObjectRequestBuilder but with the Variant adapters. Success gives (true, data),
 * and a failure or an error gives (false, null).
 */
package app.family2

import app.common.request.ResponseCallbacks

class ObjectVariantRequestBuilder(
  private val onResult: Function2<Boolean, Any?, Unit>,
) : Function1<ResponseCallbacks<Any>, Unit> {
  override fun invoke(request: ResponseCallbacks<Any>) {
    request.onSuccess = ObjectVariantSuccessCallback(onResult)
    request.onFailure = ObjectVariantThrowableCallback(onResult)
    request.onError = ObjectVariantApiErrorCallback(onResult)
  }
}
