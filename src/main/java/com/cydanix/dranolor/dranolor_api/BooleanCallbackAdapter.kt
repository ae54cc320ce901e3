/*
 * Wraps a Boolean callback as a two-argument one, discarding the second.
 */
package com.cydanix.dranolor.dranolor_api

internal class BooleanCallbackAdapter(
    private val callback: (Boolean) -> Unit
) : (Boolean, Any?) -> Unit {
    override fun invoke(p1: Boolean, p2: Any?) {
        callback(p1)
    }
}
