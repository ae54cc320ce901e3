/*
 * Watches the engine view model's playerStateFlow and reports a game start to LiveTrackReporter.
 * invokeSuspend exits if the view model or flow is null, and otherwise suspends while each update
 * is logged and checked.
 */
package com.cydanix.dranolor.dranolor_api

import app.dranolor.mic.LiveTrackReporter
import app.log6.LogFacade
import game.engine.action.ZegoActionPlayerStateUpdate
import game.engine.viewmodel.ZegoEngineViewModel
import kotlinx.coroutines.flow.FlowCollector

class CollectPlayerStateAction(
    private val viewModel: ZegoEngineViewModel?,
    private val fragment: PublicLiveFragment
) {

    suspend fun invokeSuspend() {
        val vm = this.viewModel ?: return
        val flow = vm.playerStateFlow ?: return
        val collector: FlowCollector<ZegoActionPlayerStateUpdate> = PlayerStateFlowCollector(fragment)
        flow.collect(collector)
    }

    private class PlayerStateFlowCollector(
        private val fragment: PublicLiveFragment
    ) : FlowCollector<ZegoActionPlayerStateUpdate> {
        override suspend fun emit(value: ZegoActionPlayerStateUpdate) {
            LogFacade.info(fragment.TAG, "observeDalnoNia::zegoPlayerStateUpdateFlow," + value)
            // Both flags must hold, so updates where the player has not started or selfIn is false
            // are only logged.
            if (value.isStartPlayer && value.selfIn) {
                LiveTrackReporter.trackGameStart()
            }
        }
    }
}
