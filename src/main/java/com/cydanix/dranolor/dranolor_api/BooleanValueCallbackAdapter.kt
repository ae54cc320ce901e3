/*
 * Forwards both arguments unchanged to the wrapped callback, adding no behaviour.
 */
package com.cydanix.dranolor.dranolor_api

internal class BooleanValueCallbackAdapter(
    private val callback: (Boolean, Any?) -> Unit
) : (Boolean, Any?) -> Unit {
    override fun invoke(p1: Boolean, p2: Any?) {
        callback(p1, p2)
    }
}
