/*
 * Feeds the three outcomes of a member list request into one (success, list) lambda. Invoking the
 * object makes three inner listeners and hands them to the receiver's onSuccess, onFailure and
 * onError hooks. Every listener closes over the same outer callback. Success forwards the
 * MemberListWrapper untouched. Both failure kinds flatten to false and null, discarding the
 * Throwable or ApiResult.
 */
package app.family.callback

import app.common.request.ResponseCallbacks as RequestCallback
import retrofit2.Call
import com.cydanix.dranolor.dranolor_api.family.bean.MemberListWrapper
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean

/** Reports the outcome of a member list request to [callback]; failures pass `false` and `null`. */
class MemberListRequest(private val callback: (success: Boolean, wrapper: MemberListWrapper?) -> Unit) :
    (RequestCallback<MemberListWrapper>) -> Unit {

    /**
     * Listeners are created fresh on every call but keep no state, so repeated registration still
     * reports to the single constructor lambda.
     */
    fun enqueueRequest(receiver: RequestCallback<MemberListWrapper>) {
        receiver.onSuccess(MemberListSuccessCallback())
        receiver.onFailure(MemberListFailureCallback())
        receiver.onError(MemberListApiErrorCallback())
    }

    override fun invoke(receiver: RequestCallback<MemberListWrapper>) {
        enqueueRequest(receiver)
    }

    inner class MemberListSuccessCallback :
        (Call<ResponseBaseBean<MemberListWrapper>>, MemberListWrapper?) -> Unit {

        fun onSuccess(
            call: Call<ResponseBaseBean<MemberListWrapper>>,
            wrapper: MemberListWrapper?
        ) {
            // A null wrapper can arrive with true, so callers should decide success from the flag
            // alone.
            callback.invoke(true, wrapper)
        }

        override fun invoke(
            call: Call<ResponseBaseBean<MemberListWrapper>>,
            wrapper: MemberListWrapper?
        ) {
            onSuccess(call, wrapper)
        }
    }

    inner class MemberListFailureCallback :
        (Call<ResponseBaseBean<MemberListWrapper>>, Throwable?) -> Unit {

        fun onFailure(
            call: Call<ResponseBaseBean<MemberListWrapper>>,
            error: Throwable?
        ) {
            // The Throwable is not passed on, so a network failure and an API error reach the
            // caller as the same false/null pair.
            callback.invoke(false, null)
        }

        override fun invoke(
            call: Call<ResponseBaseBean<MemberListWrapper>>,
            error: Throwable?
        ) {
            onFailure(call, error)
        }
    }

    inner class MemberListApiErrorCallback :
        (Call<ResponseBaseBean<MemberListWrapper>>, ApiResult?) -> Unit {

        fun onApiError(
            call: Call<ResponseBaseBean<MemberListWrapper>>,
            error: ApiResult?
        ) {
            callback.invoke(false, null)
        }

        override fun invoke(
            call: Call<ResponseBaseBean<MemberListWrapper>>,
            error: ApiResult?
        ) {
            onApiError(call, error)
        }
    }
}
