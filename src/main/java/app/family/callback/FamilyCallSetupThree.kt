/*
 * Wraps a (Boolean, Any?) callback as a ResponseCallbacks configurator, mapping success to true
 * with data and failure or error to false with null.
 */
package app.family.callback

import app.common.request.ResponseCallbacks as CallbackScope

class FamilyCallSetupThree(private val callback: (Boolean, Any?) -> Unit) : (CallbackScope<Any>) -> Unit {
    override fun invoke(callback: CallbackScope<Any>) {
        callback.success { _, data ->
            this.callback.invoke(true, data)
        }
        // Failure and error are handled the same way, with no error detail passed on.
        callback.failure { _, _ ->
            this.callback.invoke(false, null)
        }
        callback.error { _, _ ->
            this.callback.invoke(false, null)
        }
    }
}
