/*
 * Assigns all three callback slots of an untyped request to adapters that share onResult. Only
 * success passes data through.
 */
package app.family2

import app.common.request.ResponseCallbacks

class ObjectRequestBuilder(
  private val onResult: Function2<Boolean, Any?, Unit>,
) : Function1<ResponseCallbacks<Any>, Unit> {
  override fun invoke(request: ResponseCallbacks<Any>) {
    request.onSuccess = ObjectSuccessCallback(onResult)
    request.onFailure = ObjectThrowableCallback(onResult)
    request.onError = ObjectApiErrorCallback(onResult)
  }
}
