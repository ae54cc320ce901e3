/*
 * A live-room garden game entry component that, once bound, feeds two repository flows into its
 * view: full mine-car events go to update and one-second ticks go to the countdown.
 */
package com.cydanix.dranolor.dranolor_api.component.childcomponent

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.dranolor.state.DranoLorState
import app.jalverix.GardenGameDataRepository
import com.alrivio.base.component.MVVMComponent
import com.velneto.game.mining.view.MiningGameNotifyViewForLive
import com.daltavia.core.common.kotlin_ext.launchSafe

class LiveGardenGameEntryComponent : MVVMComponent<MiningGameNotifyViewForLive, Any, TestComponent.MyViewModel>() {

    override fun createLifecycle() {
        super.createLifecycle()
        setupViews()
    }

    fun setupViews() {
    }

    override fun onBind() {
        super.onBind()

        lifecycleScope.launchSafe {
            GardenGameDataRepository.claimState.collect(LiveGardenGameUpdateCollector(this@LiveGardenGameEntryComponent))
        }

        // This needs its own launch because collect suspends until its flow ends, so a second
        // collect in the same coroutine would never start.
        lifecycleScope.launchSafe {
            GardenGameDataRepository.rewardEvents.collect(LiveGardenCountDownCollector(this@LiveGardenGameEntryComponent))
        }

        DranoLorState.getCurrentRoom()
    }

    fun findChildFragmentManager(): FragmentManager {
        // Precondition: the lifecycle owner must be a Fragment, otherwise the !! throws
        // NullPointerException.
        return (componentContext.lifecycleOwner as? Fragment)?.childFragmentManager!!
    }
}
