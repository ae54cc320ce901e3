/*
 * Action whose body evaluates Unit and discards it, doing nothing.
 */
package com.cydanix.dranolor.dranolor_api.dialog

internal object VoidAction : () -> Unit {


    override fun invoke() {

        Unit
    }

}
