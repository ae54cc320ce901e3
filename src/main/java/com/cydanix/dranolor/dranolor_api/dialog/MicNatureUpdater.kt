/*
 * Zero-argument callback that makes the dialog run updateMicNatureUI.
 */
package com.cydanix.dranolor.dranolor_api.dialog

internal class MicNatureUpdater(private val dialog: PublicLiveMemberDialog) : () -> Unit {
    override fun invoke() {
        dialog.updateMicNatureUI()
    }
}
