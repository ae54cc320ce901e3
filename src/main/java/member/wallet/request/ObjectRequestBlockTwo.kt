/*
 * Maps a request's success to true and its failure or error to false through one callback.
 */
package member.wallet.request

import app.common.request.ResponseCallbacks

class ObjectRequestBlockTwo(private val callback: (Boolean) -> Unit) : Function1<ResponseCallbacks<Any?>, Unit> {
    override fun invoke(p1: ResponseCallbacks<Any?>) {
        // Both hook arguments are discarded.
        p1.setOnSuccess { _, _ -> callback.invoke(true) }
        p1.setOnFailure { _, _ -> callback.invoke(false) }
        p1.setOnError { _, _ -> callback.invoke(false) }
    }
}
