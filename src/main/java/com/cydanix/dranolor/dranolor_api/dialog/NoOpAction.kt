/*
 * Stateless singleton callback that does nothing, for parameters needing a () -> Unit.
 */
package com.cydanix.dranolor.dranolor_api.dialog

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
