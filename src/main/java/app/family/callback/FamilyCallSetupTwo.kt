/*
 * Bridges a ResponseCallbacks scope to a plain (Boolean, Any?) callback, one handler for each of
 * success, failure and error.
 */
package app.family.callback

import app.common.request.ResponseCallbacks as CallbackScope

class FamilyCallSetupTwo(private val callback: (Boolean, Any?) -> Unit) : (CallbackScope<Any>) -> Unit {
    override fun invoke(callback: CallbackScope<Any>) {
        // Here `callback` is the scope parameter, so the stored function is reached through
        // this.callback.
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
