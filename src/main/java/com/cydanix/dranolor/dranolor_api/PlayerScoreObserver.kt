package com.cydanix.dranolor.dranolor_api

import app.game.manager.GameEngineManager
import app.sud.view.SudGameView

/**
 * 观察sud游戏
 */
internal suspend fun PublicLiveFragment.observePlayerScore() {
    // 游戏sdk
    GameEngineManager.getEngine(SudGameView::class.java)?.gameEngine?.let { engine ->

        engine.gamePlayerScoreFlow
            ?.collect(PlayerScoreCollector(this@observePlayerScore))
    }
}
