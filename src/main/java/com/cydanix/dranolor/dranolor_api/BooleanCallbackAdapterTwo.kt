/*
 * Forwards only the Boolean of each two-argument call to its callback.
 */
package com.cydanix.dranolor.dranolor_api

internal class BooleanCallbackAdapterTwo(
    private val callback: (Boolean) -> Unit
) : (Boolean, Any?) -> Unit {
    override fun invoke(p1: Boolean, p2: Any?) {
        callback(p1)
    }
}
