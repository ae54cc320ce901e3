/*
 * Negative-button action of the unlock-card dialog; it does no work.
 */
package com.cydanix.dranolor.dranolor_api.view

object UnlockCardCancelAction: () -> Unit {
    override fun invoke() = Unit
}
