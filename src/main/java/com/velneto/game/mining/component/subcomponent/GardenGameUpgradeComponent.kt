/*
 * Keeps an upgrade view in step with the game info that the root view model publishes. onBind
 * starts collecting gameInfoFlow in lifecycleScope. Each emitted bean goes to either the upgrade
 * view or the non-upgrade view, depending on canUpgrade.
 */
package com.velneto.game.mining.component.subcomponent

import com.alrivio.base.component.MVVMComponent
import com.velneto.game.mining.bean.GardenGameInfoBean
import com.velneto.game.mining.component.GardenGameRootComponent
import com.velneto.game.mining.component.viewmodel.GardenGameRootComponentViewModel
import com.velneto.game.mining.component.viewmodel.UpgradeComponentViewModel
import com.velneto.game.mining.view.GardenGameUpgradeView
import com.daltavia.core.common.kotlin_ext.launchSafe as launchSafely
import app.jalverix.GardenGameDataRepository

class GardenGameUpgradeComponent : MVVMComponent<GardenGameUpgradeView, GardenGameDataRepository, UpgradeComponentViewModel>() {

    private val rootComponent by lazy {
        componentContext.getRootComponent<GardenGameRootComponent>()
    }

    private val rootViewModel by lazy {
        componentContext.getRootViewModel<GardenGameRootComponentViewModel>()
    }

    override fun onBind() {
        super.onBind()
        subscribeData()
    }

    private fun subscribeData() {
        // Collection lasts until lifecycleScope is cancelled, and each emission calls updateInfo
        // in order.
        lifecycleScope.launchSafely {
            rootViewModel.gameInfoFlow.collect { gameInfoBean ->
                updateInfo(gameInfoBean)
            }
        }
    }

    private fun updateInfo(gameInfoBean: GardenGameInfoBean?) {
        // Null emissions are ignored, so the last view shown stays unchanged.
        if (gameInfoBean == null) return
        // If no view is attached, the update is dropped without error.
        view?.apply {
            // showUpdateView is given this component as its lifecycle owner, while
            // showUnUpgradeView is given the coroutine scope.
            if (gameInfoBean.canUpgrade()) showUpdateView(
                viewLifecycleOwner = this@GardenGameUpgradeComponent, bean = gameInfoBean
            )
            else showUnUpgradeView(
                scope = lifecycleScope,
                bean = gameInfoBean
            )
        }
    }
}
