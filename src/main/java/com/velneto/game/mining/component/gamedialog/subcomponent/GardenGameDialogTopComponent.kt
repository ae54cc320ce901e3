/*
 * Subcomponent for the dialog's top view that sets up that view with this component's lifecycle
 * when bound. It can also reach the root component's view model through the shared component
 * context.
 */
package com.velneto.game.mining.component.gamedialog.subcomponent

import androidx.lifecycle.ViewModel
import com.alrivio.base.component.MVVMComponent
import com.velneto.game.mining.component.gamedialog.viewmodel.GardenGameDialogRootComponentViewModel
import com.velneto.game.mining.view.GardenGameTopViewInDialog
import app.jalverix.GardenGameDataRepository

class GardenGameDialogTopComponent : MVVMComponent<
        GardenGameTopViewInDialog, GardenGameDataRepository,
        GardenGameDialogTopComponent.VM
        >() {

    val rootViewModel
            by lazy {
                componentContext.getRootViewModel<GardenGameDialogRootComponentViewModel>()
            }

    override fun onBind() {
        super.onBind()

        // The safe call skips setup when no view was assigned.
        view?.initView(
            lifecycle
        )
    }



    // Supplies the view-model type argument for this component.
    class VM : ViewModel() {

    }
}
