package com.cydanix.dranolor.dranolor_api.dialog

/**
 * Stateless do-nothing action for places that need a Function0 with no behaviour.
 */
internal object NoOpAction : Function0<Unit> {
    override fun invoke() {
    }
}
