package app.family.callback

import app.core.network.request.callback.RequestCallback
import Oooo.OooO0o_2
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean

/** Reports the outcome of an untyped request to [callback]; failures pass `false` and `null`. */
class AnyResultRequest(private val callback: (success: Boolean, wrapper: Any?) -> Unit) :
    (RequestCallback<Any>) -> Unit {

    /**
     * Attaches a new handler for success, thrown failure and API error to [receiver]; each one
     * forwards to [callback].
     */
    fun enqueueRequest(receiver: RequestCallback<Any>) {
        receiver.onSuccess(AnyResultRequestSuccessCallback())
        receiver.onFailure(AnyResultRequestFailureCallback())
        receiver.onApiError(AnyResultRequestApiErrorCallback())
    }

    /**
     * Lets an instance serve as a (RequestCallback<Any>) -> Unit block.
     */
    override fun invoke(receiver: RequestCallback<Any>) {
        enqueueRequest(receiver)
    }

    inner class AnyResultRequestSuccessCallback :
        (OooO0o_2<ResponseBaseBean<Any>>, Any?) -> Unit {

        fun onSuccess(
            call: OooO0o_2<ResponseBaseBean<Any>>,
            wrapper: Any?
        ) {
            // The payload is untyped and may be null even on success, so callers must check both
            // before use.
            callback.invoke(true, wrapper)
        }

        override fun invoke(
            call: OooO0o_2<ResponseBaseBean<Any>>,
            wrapper: Any?
        ) {
            onSuccess(call, wrapper)
        }
    }

    inner class AnyResultRequestFailureCallback :
        (OooO0o_2<ResponseBaseBean<Any>>, Throwable?) -> Unit {

        fun onFailure(
            call: OooO0o_2<ResponseBaseBean<Any>>,
            error: Throwable?
        ) {
            // The Throwable is dropped; a thrown failure and an API error both reach [callback] as
            // (false, null).
            callback.invoke(false, null)
        }

        override fun invoke(
            call: OooO0o_2<ResponseBaseBean<Any>>,
            error: Throwable?
        ) {
            onFailure(call, error)
        }
    }

    inner class AnyResultRequestApiErrorCallback :
        (OooO0o_2<ResponseBaseBean<Any>>, ApiResult?) -> Unit {

        fun onApiError(
            call: OooO0o_2<ResponseBaseBean<Any>>,
            error: ApiResult?
        ) {
            callback.invoke(false, null)
        }

        override fun invoke(
            call: OooO0o_2<ResponseBaseBean<Any>>,
            error: ApiResult?
        ) {
            onApiError(call, error)
        }
    }
}
