/*
 * Binds an MVVMComponent to GardenGameView and GardenGameDataRepository; its lifecycle hook only
 * runs the base setup, and its nested view model holds no state.
 */
package com.velneto.game.mining.component.subcomponent

import androidx.lifecycle.ViewModel
import com.alrivio.base.component.MVVMComponent
import com.velneto.game.mining.view.GardenGameView
import app.jalverix.GardenGameDataRepository

class GardenGameAnimComponent : MVVMComponent<GardenGameView, GardenGameDataRepository, GardenGameAnimComponent.MyViewModel>() {
    override fun createLifecycle() {
        super.createLifecycle()

    }
    class MyViewModel : ViewModel() {


    }

}
