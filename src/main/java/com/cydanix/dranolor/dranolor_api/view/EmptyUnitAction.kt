/*
 * Callback whose invoke has no effect and simply returns Unit.
 */
package com.cydanix.dranolor.dranolor_api.view

object EmptyUnitAction: () -> Unit {
    override fun invoke() = Unit
}
