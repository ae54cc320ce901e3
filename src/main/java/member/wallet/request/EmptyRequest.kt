/*
 * Reduces a request's callbacks to one Boolean result and ignores any response body: success
 * reports true, and both failure and error report false.
 */
package member.wallet.request

import app.common.request.ResponseCallbacks

/**
 * empty请求
 */
class EmptyRequest(private val callback: (Boolean) -> Unit): (ResponseCallbacks<Any?>) -> Unit {
    override fun invoke(p1: ResponseCallbacks<Any?>) {
        p1?.onSuccess = { _, r ->
            callback(true)
        }
        p1?.onFailure = { _, t ->
            callback(false)
        }
        p1?.onError = { _, _ ->
            callback(false)
        }
    }

}
