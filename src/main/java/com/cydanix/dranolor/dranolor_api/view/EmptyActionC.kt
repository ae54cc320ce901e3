/*
 * A shared no-argument callback object whose invocation does nothing at all.
 */
package com.cydanix.dranolor.dranolor_api.view

internal object EmptyActionC : () -> Unit {
    override fun invoke() {
    }
}
