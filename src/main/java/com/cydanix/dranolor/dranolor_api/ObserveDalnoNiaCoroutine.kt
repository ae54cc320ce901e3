/*
 * Launches three collectors in the caller's scope for game-load, player-state and player-in
 * actions, all sharing one view model and fragment. invoke returns once they are started, not when
 * they finish.
 */
package com.cydanix.dranolor.dranolor_api

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import game.engine.viewmodel.ZegoEngineViewModel

class ObserveDalnoNiaCoroutine(
    private val viewModel: ZegoEngineViewModel,
    private val fragment: PublicLiveFragment
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            CollectGameLoadAction(viewModel, fragment).invokeSuspend()
        }
        coroutineScope.launch {
            CollectPlayerStateAction(viewModel, fragment).invokeSuspend()
        }
        coroutineScope.launch {
            CollectPlayerInAction(viewModel, fragment).invokeSuspend()
        }
    }
}
