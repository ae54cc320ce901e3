/*
 * Discards both its flag and its payload, for calls whose result needs no handling.
 */
package com.cydanix.dranolor.dranolor_api

object NoOpBooleanCallback : (Boolean, Any?) -> Unit {
    private fun ignoreResult(flag: Boolean, payload: Any?) {}

    override fun invoke(flag: Boolean, payload: Any?) {
        ignoreResult(flag, payload)
    }
}
