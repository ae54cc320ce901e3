/*
 * Handles game-view attach events that observeGameViewAttach collects from the engine flow. A null
 * view clears the container and hides the shake prompt; otherwise the view is mounted, the overlay
 * is set up, PK progress is bound in PK rooms, and the shake prompt is rechecked.
 */
package com.cydanix.dranolor.dranolor_api

import kotlinx.coroutines.flow.FlowCollector
import app.dranolor.state.DranoLorState
import app.log6.LogFacade
import game.sud.action.SudActionGameViewAttach

class GameViewAttachCollector(private val fragment: PublicLiveFragment) :
    FlowCollector<SudActionGameViewAttach> {

    override suspend fun emit(value: SudActionGameViewAttach) {
        LogFacade.info(fragment.TAG, "observeSudGame::sudActionGameViewAttachFlow,$value")
        val view = value.view
        if (view == null) {
            fragment.mBinding?.frameLayout7?.removeAllViews()
            fragment.hideShakePeople()
            return
        }
        // Both -1 values are MATCH_PARENT, so the game view fills frameLayout7.
        fragment.mBinding?.frameLayout7?.addView(view, -1, -1)
        // 初始化游戏浮层
        fragment.initGameOverlayView()
        val isPkRoom = DranoLorState.currentRoom?.show_type == 14
        // PK房时绑定PK进度
        if (isPkRoom) fragment.mGameOverlayView?.bindPKProgressViewData()
        fragment.checkShowShakePeople()
    }
}
