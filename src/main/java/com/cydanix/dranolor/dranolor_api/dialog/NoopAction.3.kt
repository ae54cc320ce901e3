package com.cydanix.dranolor.dranolor_api.dialog

/**
 * Negative-button action of the close-room hint; its body is empty.
 */
object NoopAction : () -> Unit {
    override fun invoke() {

    }
}
