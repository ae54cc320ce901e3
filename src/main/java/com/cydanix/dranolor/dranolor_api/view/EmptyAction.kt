/*
 * No-op callback for places that need a () -> Unit but should do nothing.
 */
package com.cydanix.dranolor.dranolor_api.view

object EmptyAction: () -> Unit {
    override fun invoke() = Unit
}
