package com.cydanix.dranolor.dranolor_api.dialog

/**
 * Action that does nothing, for slots that need a non-null callback.
 */
internal object NoOpAction : () -> Unit {

    override fun invoke() = Unit

}
