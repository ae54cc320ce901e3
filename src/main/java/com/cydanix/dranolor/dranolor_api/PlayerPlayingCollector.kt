/*
 * Turns player-playing events that observePlayerPlaying collects from the engine flow into two
 * actions: a game-start tracking call when the current user starts playing, and a GamePlayingEvent
 * on the event bus whenever anyone starts playing in a room whose show_type is 17.
 */
package com.cydanix.dranolor.dranolor_api

import event.GamePlayingEvent
import app.event.bus.EventBusProxy
import kotlinx.coroutines.flow.FlowCollector
import app.dranolor.state.DranoLorState
import app.log6.LogFacade
import app.session.AuthSession
import game.sud.action.SudActionPlayerPlaying
import app.dranolor.mic.LiveTrackReporter

class PlayerPlayingCollector(private val fragment: PublicLiveFragment) :
    FlowCollector<SudActionPlayerPlaying> {

    override suspend fun emit(value: SudActionPlayerPlaying) {
        LogFacade.info(fragment.TAG,"observeSudGame::sudActionPlayerPlayingFlow,$value")
        val userId = value.userId
        // A null isPlaying counts as not playing, so neither branch fires.
        val isPlaying = value.isPlaying == true
        // 自己开始游戏
        if (userId == AuthSession.userId && isPlaying) {
            LiveTrackReporter.trackGameStart()
        }
        if (DranoLorState.currentRoom != null) {
            if (DranoLorState.currentRoom!!.show_type == 17 && isPlaying) {
                EventBusProxy.post(GamePlayingEvent())
            }
        }
    }
}
