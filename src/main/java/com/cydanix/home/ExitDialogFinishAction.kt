package com.cydanix.home

import com.cydanix.dranolor.dranolor_api.DranoLorModule

/**
 * The leave button's action clears the flag, destroys the DranoLor module with reason "onBack",
 * then finishes the host activity if there is one.
 */
class ExitDialogFinishAction(private val fragment: MainFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.isShowingExitDialog = false
            DranoLorModule.destroyDranoLor("onBack")
        fragment.activity?.finish()
    }}
