/*
 * Destroys the DranoLor module with reason "changeEmulator", then finishes the fragment's
 * activity.
 */
package com.cydanix.home

import com.cydanix.dranolor.dranolor_api.DranoLorModule

class ExitAppAction(private val fragment: MainFragment) : () -> Unit {
    override fun invoke() {
        DranoLorModule.destroyDranoLor("changeEmulator")
        fragment.requireActivity().finish()
    }
}
