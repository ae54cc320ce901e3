/*
 * Registers success, failure and error hooks on a request, reducing the result to true or false.
 */
package member.wallet.request

import app.common.request.ResponseCallbacks

class ObjectRequestBlockThree(private val callback: (Boolean) -> Unit) : Function1<ResponseCallbacks<Any?>, Unit> {
    override fun invoke(p1: ResponseCallbacks<Any?>) {
        // Response arguments are ignored.
        p1.setOnSuccess { _, _ -> callback.invoke(true) }
        p1.setOnFailure { _, _ -> callback.invoke(false) }
        p1.setOnError { _, _ -> callback.invoke(false) }
    }
}
