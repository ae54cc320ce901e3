/*
 * Handles join and leave events from the engine's player-in flow, collected by observeSudJoinFlow.
 * The current user's first join schedules one mic application two seconds later on the main
 * thread. A leave, where isIn is false or null, goes to PublicLiveGameHelper.
 */
package com.cydanix.dranolor.dranolor_api

import kotlinx.coroutines.flow.FlowCollector
import app.enter.PublicLiveGameHelper
import app.log6.LogFacade
import app.session.AuthSession
import game.sud.action.SudActionPlayerIn
import app.task3.Threads

class SudJoinFlowCollector(private val fragment: PublicLiveFragment) :
    FlowCollector<SudActionPlayerIn> {

    override suspend fun emit(value: SudActionPlayerIn) {
        LogFacade.info(fragment.TAG,"observeSudGame::sudActionPlayerJoinFlow,$value")
        if (value.isIn == true) {
            // 自己加入游戏后，延迟申请上麦（只申请一次）
            if (!fragment.mHasApplyMicFromSudReload) {
                if (value.userId == AuthSession.userId) {
                    Threads.runOnMainDelayed(2000L) {
                        fragment.mGamePanelFragment?.sudApplyMic()
                    }
                    // The flag is set right away rather than inside the delayed block, so a repeat
                    // join within the two seconds cannot schedule a second request.
                    fragment.mHasApplyMicFromSudReload = true
                }
            }
        } else {
            // 离开游戏
            PublicLiveGameHelper.handlePlayerInGame(value.userId,false)
        }
    }
}
