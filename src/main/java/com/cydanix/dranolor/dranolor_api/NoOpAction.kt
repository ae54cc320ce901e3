/*
 * Does nothing, for places that need a no-argument callback.
 */
package com.cydanix.dranolor.dranolor_api

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
