/*
 * Connects a room request's three outcome hooks to a single (success, room) lambda. Invoking the
 * object registers a success listener, a failure listener and an API-error listener on the given
 * receiver. Each listener is an inner class that calls the outer callback directly. A decoded
 * DranoLorRoom is forwarded with true. A thrown error or an ApiResult is replaced by false and
 * null, so callers never see why a request failed.
 */
package app.family.callback

import app.common.request.ResponseCallbacks as RequestCallback
import retrofit2.Call
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean

/** Reports the outcome of a room request to [callback]; failures pass `false` and `null`. */
class DranoLorRoomRequest(private val callback: (success: Boolean, wrapper: DranoLorRoom?) -> Unit) :
    (RequestCallback<DranoLorRoom>) -> Unit {

    /**
     * New listener objects are made on each registration, and because they keep no state,
     * registering twice only adds more paths to the same lambda.
     */
    fun enqueueRequest(receiver: RequestCallback<DranoLorRoom>) {
        receiver.onSuccess(DranoLorRoomSuccessCallback())
        receiver.onFailure(DranoLorRoomFailureCallback())
        receiver.onError(DranoLorRoomApiErrorCallback())
    }

    /**
     * Lets an instance be passed wherever a (RequestCallback<DranoLorRoom>) -> Unit block is
     * expected.
     */
    override fun invoke(receiver: RequestCallback<DranoLorRoom>) {
        enqueueRequest(receiver)
    }

    inner class DranoLorRoomSuccessCallback :
        (Call<ResponseBaseBean<DranoLorRoom>>, DranoLorRoom?) -> Unit {

        fun onSuccess(
            call: Call<ResponseBaseBean<DranoLorRoom>>,
            wrapper: DranoLorRoom?
        ) {
            // The payload may be null while the flag is still true, so callers must branch on the
            // flag.
            callback.invoke(true, wrapper)
        }

        override fun invoke(
            call: Call<ResponseBaseBean<DranoLorRoom>>,
            wrapper: DranoLorRoom?
        ) {
            onSuccess(call, wrapper)
        }
    }

    inner class DranoLorRoomFailureCallback :
        (Call<ResponseBaseBean<DranoLorRoom>>, Throwable?) -> Unit {

        fun onFailure(
            call: Call<ResponseBaseBean<DranoLorRoom>>,
            error: Throwable?
        ) {
            callback.invoke(false, null)
        }

        override fun invoke(
            call: Call<ResponseBaseBean<DranoLorRoom>>,
            error: Throwable?
        ) {
            onFailure(call, error)
        }
    }

    inner class DranoLorRoomApiErrorCallback :
        (Call<ResponseBaseBean<DranoLorRoom>>, ApiResult?) -> Unit {

        fun onApiError(
            call: Call<ResponseBaseBean<DranoLorRoom>>,
            error: ApiResult?
        ) {
            // Reports exactly what the Throwable path reports, leaving no way to tell an API error
            // from a transport failure.
            callback.invoke(false, null)
        }

        override fun invoke(
            call: Call<ResponseBaseBean<DranoLorRoom>>,
            error: ApiResult?
        ) {
            onApiError(call, error)
        }
    }
}
