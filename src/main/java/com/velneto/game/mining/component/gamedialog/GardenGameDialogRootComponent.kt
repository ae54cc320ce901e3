/*
 * Root component of the garden game dialog that owns the top subcomponent and passes it part of
 * the dialog's binding. onInit registers the child. attachBinding must set the view before onBind
 * runs, because onBind hands view.topView down to the child.
 */
package com.velneto.game.mining.component.gamedialog

import com.alrivio.base.component.RootMVVMComponent
import com.velneto.game.mining.component.gamedialog.subcomponent.GardenGameDialogTopComponent
import com.velneto.game.mining.component.gamedialog.viewmodel.GardenGameDialogRootComponentViewModel
import com.velneto.game.mining.databinding.DialogMiningGameBinding

class GardenGameDialogRootComponent :
    RootMVVMComponent<
            DialogMiningGameBinding,
            Any,
            GardenGameDialogRootComponentViewModel>() {

    /**
     * Created with this component, so the same child instance is registered in onInit and given
     * its view in onBind.
     */
    val topComponent = GardenGameDialogTopComponent()

    override fun onInit() {
        super.onInit()

        addChild(topComponent)
    }

    /** Takes the binding the dialog inflated as this component's view. */
    fun attachBinding(binding: DialogMiningGameBinding?) {
        view = binding
    }

    override fun onBind() {
        super.onBind()

        // If attachBinding has not supplied a binding yet, the child gets a null view.
        topComponent.view = view?.topView
    }
}
