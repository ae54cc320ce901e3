package com.cydanix.dranolor.dranolor_api.dialog

/**
 * Negative-button action of the kick-non-CP hint; its body is empty.
 */
object NoOpAction : () -> Unit {
    override fun invoke() {

    }
}
