package com.cydanix.dranolor.dranolor_api

import app.game.manager.GameEngineManager
import app.sud.view.SudGameView

/**
 * 观察sud游戏
 */
internal suspend fun PublicLiveFragment.observeGameViewAttach() {
    // 游戏sdk
    GameEngineManager.getEngine(SudGameView::class.java)?.gameEngine?.let { engine ->

        engine.gameViewAttachFlow
            ?.collect(GameViewAttachCollector(this@observeGameViewAttach))
    }
}
