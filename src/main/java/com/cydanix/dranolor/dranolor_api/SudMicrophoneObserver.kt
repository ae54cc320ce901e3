/*
 * Suspend block that looks up the SudGameView engine and collects its self-microphone flow into a
 * SudMicrophoneFlowCollector.
 */
package com.cydanix.dranolor.dranolor_api

import app.game.manager.GameEngineManager
import app.sud.view.SudGameView
import kotlinx.coroutines.CoroutineScope

internal class SudMicrophoneObserver(private val fragment: PublicLiveFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val sudGameView = GameEngineManager.getEngine(SudGameView::class.java) ?: return
        // A missing view, engine or flow ends the block at once; otherwise it suspends until the
        // flow completes.
        val gameEngine = sudGameView.gameEngine ?: return
        gameEngine.selfMicrophoneFlow?.collect(SudMicrophoneFlowCollector(fragment))
    }
}
