package app.family.callback

import app.common.request.ResponseCallbacks as CallbackScope

/**
 * Turns a ResponseCallbacks scope into a single (Boolean, Any?) callback: success forwards true
 * with the data, and the other two outcomes forward false.
 */
class FamilyCallSetupFour(private val callback: (Boolean, Any?) -> Unit) : (CallbackScope<Any>) -> Unit {
    override fun invoke(callback: CallbackScope<Any>) {
        callback.success { _, data ->
            this.callback.invoke(true, data)
        }
        // Failure and error both report false with null data, so the caller cannot tell them
        // apart.
        callback.failure { _, _ ->
            this.callback.invoke(false, null)
        }
        callback.error { _, _ ->
            this.callback.invoke(false, null)
        }
    }
}
