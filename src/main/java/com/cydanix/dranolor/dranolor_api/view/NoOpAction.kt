/*
 * Zero-argument callback that does nothing, for callers that require an action.
 */
package com.cydanix.dranolor.dranolor_api.view

object NoOpAction : Function0<Unit> {

    override fun invoke() {
        // no-op
    }
}
