/*
 * Adapts a (Boolean, Any?) result callback into a function that registers success, failure and
 * error handlers on a ResponseCallbacks scope.
 */
package app.family.callback

import app.common.request.ResponseCallbacks as CallbackScope

class FamilyCallSetupFive(private val callback: (Boolean, Any?) -> Unit) : (CallbackScope<Any>) -> Unit {
    override fun invoke(callback: CallbackScope<Any>) {
        // The parameter shadows the stored field, so the handlers use this.callback to reach the
        // wrapped function.
        callback.success { _, data ->
            this.callback.invoke(true, data)
        }
        callback.failure { _, _ ->
            this.callback.invoke(false, null)
        }
        callback.error { _, _ ->
            this.callback.invoke(false, null)
        }
    }
}
