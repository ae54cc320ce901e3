/*
 * No-argument callback passed to the congratulation dialog; invoking it does nothing.
 */
package com.cydanix.tourist.home

internal object ZenraRioDialogCallback : () -> Unit {
    override fun invoke() {
    }

}
