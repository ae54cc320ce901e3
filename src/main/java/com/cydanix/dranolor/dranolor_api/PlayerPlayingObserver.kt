package com.cydanix.dranolor.dranolor_api

import app.game.manager.GameEngineManager
import app.sud.view.SudGameView

/**
 * 观察sud游戏
 */
suspend fun PublicLiveFragment.observePlayerPlaying() {
    // 游戏sdk
    GameEngineManager.getEngine(SudGameView::class.java)?.gameEngine?.let { engine ->
        // 游戏进出状态
        engine.playerPlayingFlow
            ?.collect(PlayerPlayingCollector(this@observePlayerPlaying))
    }
}
