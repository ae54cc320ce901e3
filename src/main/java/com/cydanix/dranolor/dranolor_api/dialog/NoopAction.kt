/*
 * Shared no-argument action that does nothing, for places that require an action.
 */
package com.cydanix.dranolor.dranolor_api.dialog

object NoopAction : () -> Unit {
        override fun invoke() {}
    }
