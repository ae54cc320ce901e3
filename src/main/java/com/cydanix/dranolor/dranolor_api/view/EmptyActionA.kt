/*
 * A shared no-argument callback object whose invocation does nothing at all.
 */
package com.cydanix.dranolor.dranolor_api.view

internal object EmptyActionA : () -> Unit {
    override fun invoke() {
        // 空白占位
    }
}
