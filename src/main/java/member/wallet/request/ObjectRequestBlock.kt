/*
 * Collapses a request's outcomes into one boolean callback.
 */
package member.wallet.request

import app.common.request.ResponseCallbacks

class ObjectRequestBlock(private val callback: (Boolean) -> Unit) : Function1<ResponseCallbacks<Any?>, Unit> {
    override fun invoke(p1: ResponseCallbacks<Any?>) {
        p1.setOnSuccess { _, _ -> callback.invoke(true) }
        // Failure and error both report false; the caller cannot tell them apart.
        p1.setOnFailure { _, _ -> callback.invoke(false) }
        p1.setOnError { _, _ -> callback.invoke(false) }
    }
}
