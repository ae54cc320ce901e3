package com.cydanix.dranolor.dranolor_api

import app.game.manager.GameEngineManager
import app.sud.view.SudGameView

/**
 * 观察sud游戏
 */
internal suspend fun PublicLiveFragment.observeSudJoinFlow() {
    // 游戏sdk
    GameEngineManager.getEngine(SudGameView::class.java)?.gameEngine?.let { engine ->

        /**
         * 游戏中有人加入
         */
        engine.playerInFlow?.collect(SudJoinFlowCollector(this@observeSudJoinFlow))
    }
}
