/*
 * Forwards score events that observePlayerScore collects from the engine flow to sendPkInvite. The
 * call carries the room's game room id and game id, and is made only while the current user holds
 * a mic seat; the callback ignores both results.
 */
package com.cydanix.dranolor.dranolor_api

import kotlinx.coroutines.flow.FlowCollector
import app.dranolor.state.DranoLorState
import app.log6.LogFacade
import app.room.api.Services
import app.session.AuthSession
import game.sud.action.SudActionGamePlayerScore

class PlayerScoreCollector(private val fragment: PublicLiveFragment) :
    FlowCollector<SudActionGamePlayerScore> {

    override suspend fun emit(value: SudActionGamePlayerScore) {
        LogFacade.info(fragment.TAG,"observeSudGame::sudActionGamePlayerScoreFlow,$value")
        // 玩家分数(上麦时才上报)
        val scoreValue = value.value
        val roomEntryBean = DranoLorState.currentRoom
        // With no current room, or no mic member matching the user's id, the score is not
        // reported.
        if (null != roomEntryBean?.getMicMemberById(AuthSession.userId)) {
            Services.roomApi.sendPkInvite(
                DranoLorState.currentRoom?.ext?.sud_info?.room_id,
                DranoLorState.currentRoom?.ext?.sud_info?.sud_game_id.toString(),
                scoreValue
            ) { _, _ ->
            }
        }
    }
}
