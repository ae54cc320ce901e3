/*
 * Turns a member request's listener registration into one (success, member) lambda. Calling the
 * object gives the receiver three inner listeners, one for a decoded response, one for a transport
 * failure and one for an API error. All three are inner classes, so they share the outer callback.
 * Only the success path passes data on, forwarding the DranoLorMember as received. The other two
 * paths report false with null and discard their cause.
 */
package app.family.callback

import app.common.request.ResponseCallbacks as RequestCallback
import retrofit2.Call
import com.cydanix.core.common.data.live.DranoLorMember
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean

/** Reports the outcome of a member request to [callback]; failures pass `false` and `null`. */
class DranoLorMemberRequest(private val callback: (success: Boolean, wrapper: DranoLorMember?) -> Unit) :
    (RequestCallback<DranoLorMember>) -> Unit {

    /**
     * The listeners are stateless, so reusing one instance for several receivers sends every
     * result to the same lambda.
     */
    fun enqueueRequest(receiver: RequestCallback<DranoLorMember>) {
        receiver.onSuccess(DranoLorMemberSuccessCallback())
        receiver.onFailure(DranoLorMemberFailureCallback())
        receiver.onError(DranoLorMemberApiErrorCallback())
    }

    /**
     * Lets an instance be passed wherever a (RequestCallback<DranoLorMember>) -> Unit block is
     * expected.
     */
    override fun invoke(receiver: RequestCallback<DranoLorMember>) {
        enqueueRequest(receiver)
    }

    inner class DranoLorMemberSuccessCallback :
        (Call<ResponseBaseBean<DranoLorMember>>, DranoLorMember?) -> Unit {

        fun onSuccess(
            call: Call<ResponseBaseBean<DranoLorMember>>,
            wrapper: DranoLorMember?
        ) {
            // The call is ignored, and a null member still arrives with true, so the Boolean alone
            // marks success.
            callback.invoke(true, wrapper)
        }

        override fun invoke(
            call: Call<ResponseBaseBean<DranoLorMember>>,
            wrapper: DranoLorMember?
        ) {
            onSuccess(call, wrapper)
        }
    }

    inner class DranoLorMemberFailureCallback :
        (Call<ResponseBaseBean<DranoLorMember>>, Throwable?) -> Unit {

        fun onFailure(
            call: Call<ResponseBaseBean<DranoLorMember>>,
            error: Throwable?
        ) {
            callback.invoke(false, null)
        }

        override fun invoke(
            call: Call<ResponseBaseBean<DranoLorMember>>,
            error: Throwable?
        ) {
            onFailure(call, error)
        }
    }

    inner class DranoLorMemberApiErrorCallback :
        (Call<ResponseBaseBean<DranoLorMember>>, ApiResult?) -> Unit {

        fun onApiError(
            call: Call<ResponseBaseBean<DranoLorMember>>,
            error: ApiResult?
        ) {
            // The ApiResult is dropped, so a server-reported error looks to the caller exactly
            // like a network failure.
            callback.invoke(false, null)
        }

        override fun invoke(
            call: Call<ResponseBaseBean<DranoLorMember>>,
            error: ApiResult?
        ) {
            onApiError(call, error)
        }
    }
}
