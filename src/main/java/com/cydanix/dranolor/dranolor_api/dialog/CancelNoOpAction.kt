/*
 * Does nothing; ForbidMicHintDialog passes it as its negative-button action.
 */
package com.cydanix.dranolor.dranolor_api.dialog

internal object CancelNoOpAction : () -> Unit {

    override fun invoke() = Unit

}
