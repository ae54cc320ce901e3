/*
 * Adapts a callback that takes a flag and a value to the three outcome hooks of a member request.
 * The invoke method gives a ResponseCallbacks object one nested handler per outcome, and every
 * handler holds the same callback. A received member goes through unchanged with true. The failure
 * and API-error handlers drop their Throwable or ApiResult and both send false with null, so the
 * callback cannot tell those two cases apart.
 */
package app.family2

import app.common.request.ResponseCallbacks
import com.cydanix.core.common.data.live.DranoLorMember
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
/** Reports success with the member, or failure and API errors with null, to [callback]. */
class DranoLorMemberRequestSetup(
    private val callback: (Boolean, Any?) -> Unit
) : Function1<ResponseCallbacks<DranoLorMember>, Unit> {
    /**
     * Makes new handler objects on every call and shares only the callback, so one instance can
     * set up any number of requests.
     */
    override fun invoke(request: ResponseCallbacks<DranoLorMember>) {
        request.onSuccess(OnSuccess(callback))
        request.onFailure(OnFailure(callback))
        request.onError(OnApiError(callback))
    }

    class OnSuccess(
        private val callback: (Boolean, Any?) -> Unit
    ) : Function2<Call<ResponseBaseBean<DranoLorMember>>, DranoLorMember?, Unit> {
        override fun invoke(
            call: Call<ResponseBaseBean<DranoLorMember>>,
            data: DranoLorMember?
        ) {
            handleSuccess(call, data)
        }

        /**
         * The call argument is ignored, and a null data value still reaches the callback with
         * true, so callers must null-check the value even on success.
         */
        fun handleSuccess(
            call: Call<ResponseBaseBean<DranoLorMember>>,
            data: DranoLorMember?
        ) {
            callback(true, data)
        }
    }

    class OnFailure(
        private val callback: (Boolean, Any?) -> Unit
    ) : Function2<Call<ResponseBaseBean<DranoLorMember>>, Throwable?, Unit> {
        /**
         * The error argument is never read, so the cause of the failure goes nowhere.
         */
        override fun invoke(call: Call<ResponseBaseBean<DranoLorMember>>, error: Throwable?) {
            callback(false, null)
        }
    }

    class OnApiError(
        private val callback: (Boolean, Any?) -> Unit
    ) : Function2<Call<ResponseBaseBean<DranoLorMember>>, ApiResult?, Unit> {
        override fun invoke(call: Call<ResponseBaseBean<DranoLorMember>>, apiError: ApiResult?) {
            callback(false, null)
        }
    }
}
