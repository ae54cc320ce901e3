/*
 * Maps a family list request's outcome hooks onto one (success, list) lambda. Invoking the object
 * registers only two inner listeners, one for success and one for API errors, and both call the
 * shared outer callback. A decoded FamilyListWrapper goes through with true. An ApiResult is
 * discarded and reported as false with null.
 */
package app.family.callback

import app.common.request.ResponseCallbacks as RequestCallback
import retrofit2.Call
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyListWrapper
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean

/** Reports the outcome of a family list request to [callback]; only API errors are reported as failures. */
class FamilyListRequest(private val callback: (success: Boolean, wrapper: FamilyListWrapper?) -> Unit) :
    (RequestCallback<FamilyListWrapper>) -> Unit {

    /**
     * No onFailure listener is set, so a transport failure never reaches the lambda through this
     * object. What happens then depends entirely on how the receiver treats a missing failure
     * hook.
     */
    fun enqueueRequest(receiver: RequestCallback<FamilyListWrapper>) {
        receiver.onSuccess(FamilyListSuccessCallback())
        receiver.onError(FamilyListApiErrorCallback())
    }

    override fun invoke(receiver: RequestCallback<FamilyListWrapper>) {
        enqueueRequest(receiver)
    }

    inner class FamilyListSuccessCallback :
        (Call<ResponseBaseBean<FamilyListWrapper>>, FamilyListWrapper?) -> Unit {

        fun onSuccess(
            call: Call<ResponseBaseBean<FamilyListWrapper>>,
            wrapper: FamilyListWrapper?
        ) {
            // The call is ignored, and true is sent even if the wrapper is null.
            callback.invoke(true, wrapper)
        }

        override fun invoke(
            call: Call<ResponseBaseBean<FamilyListWrapper>>,
            wrapper: FamilyListWrapper?
        ) {
            onSuccess(call, wrapper)
        }
    }

    inner class FamilyListApiErrorCallback :
        (Call<ResponseBaseBean<FamilyListWrapper>>, ApiResult?) -> Unit {

        fun onApiError(
            call: Call<ResponseBaseBean<FamilyListWrapper>>,
            error: ApiResult?
        ) {
            // Callers receive false and null here, not the ApiResult, so any error details must be
            // read elsewhere.
            callback.invoke(false, null)
        }

        override fun invoke(
            call: Call<ResponseBaseBean<FamilyListWrapper>>,
            error: ApiResult?
        ) {
            onApiError(call, error)
        }
    }
}
