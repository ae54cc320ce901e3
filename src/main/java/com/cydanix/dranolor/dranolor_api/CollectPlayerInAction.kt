/*
 * Forwards player-in events from the engine view model's playerInFlow to
 * PublicLiveGameHelper.handlePlayerInGame, logging each one first. invokeSuspend returns at once
 * if the view model or flow is null, and otherwise suspends while collecting.
 */
package com.cydanix.dranolor.dranolor_api

import app.enter.PublicLiveGameHelper
import app.log6.LogFacade
import game.engine.action.ZegoActionPlayerIn
import game.engine.viewmodel.ZegoEngineViewModel
import kotlinx.coroutines.flow.FlowCollector

class CollectPlayerInAction(
    private val viewModel: ZegoEngineViewModel?,
    private val fragment: PublicLiveFragment
) {

    suspend fun invokeSuspend() {
        val vm = this.viewModel ?: return
        val flow = vm.playerInFlow ?: return
        val collector: FlowCollector<ZegoActionPlayerIn> = PlayerInFlowCollector(fragment)
        flow.collect(collector)
    }

    private class PlayerInFlowCollector(
        private val fragment: PublicLiveFragment
    ) : FlowCollector<ZegoActionPlayerIn> {
        override suspend fun emit(value: ZegoActionPlayerIn) {
            LogFacade.info(fragment.TAG, "observeDalnoNia::zegoPlayerInFlow," + value)
            val userId = value.userId
            val isIn = value.isIn
            // With the == true comparison, only an explicit true is passed as in-game, and any
            // other value is passed as false.
            val isInGame = isIn == true
            PublicLiveGameHelper.handlePlayerInGame(userId, isInGame)
        }
    }
}
