/*
 * Registers three handlers on a ResponseCallbacks scope and reduces them to one boolean-plus-data
 * callback.
 */
package app.family.callback

import app.common.request.ResponseCallbacks as CallbackScope

class FamilyCallSetupOne(private val callback: (Boolean, Any?) -> Unit) : (CallbackScope<Any>) -> Unit {
    override fun invoke(callback: CallbackScope<Any>) {
        // Only this path passes data on; the received first argument is ignored here and in both
        // other handlers.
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
