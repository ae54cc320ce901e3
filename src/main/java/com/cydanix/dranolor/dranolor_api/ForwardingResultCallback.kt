/*
 * Turns an optional (Boolean, Any?) callback into a non-null function; with no callback, every
 * result is silently dropped.
 */
package com.cydanix.dranolor.dranolor_api

/**
 * Forwards the result to an optional callback.
 */
internal class ForwardingResultCallback(private val callback: ((Boolean, Any?) -> Unit)?) : (Boolean, Any?) -> Unit {
    override fun invoke(success: Boolean, value: Any?) {
        notifyResult(success, value)
    }

    private fun notifyResult(success: Boolean, value: Any?) {
        callback?.invoke(success, value)
    }
}
