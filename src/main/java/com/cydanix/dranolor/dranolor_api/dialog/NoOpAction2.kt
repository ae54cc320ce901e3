/*
 * Empty action: invoking it has no effect and returns Unit.
 */
package com.cydanix.dranolor.dranolor_api.dialog

internal object NoOpAction2 : () -> Unit {

    override fun invoke() = Unit

}
