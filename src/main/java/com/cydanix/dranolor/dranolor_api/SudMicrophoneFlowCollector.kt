/*
 * Mirrors the game's self-microphone state in the live room. Each SudActionSelfMicrophone emitted
 * is logged. PublicLiveGameHelper.toggleMic is then called with 1 and SudMicOnCallback when isOn
 * is true, or with 0 and SudMicOffCallback otherwise.
 */
package com.cydanix.dranolor.dranolor_api

import app.enter.PublicLiveGameHelper
import app.log6.LogFacade
import game.sud.action.SudActionSelfMicrophone
import kotlinx.coroutines.flow.FlowCollector

internal class SudMicrophoneFlowCollector(private val fragment: PublicLiveFragment) : FlowCollector<SudActionSelfMicrophone> {
    override suspend fun emit(value: SudActionSelfMicrophone) {
        applyMicrophoneState(value)
    }

    private fun applyMicrophoneState(value: SudActionSelfMicrophone) {
        LogFacade.info(fragment.TAG, "observeSudGame::sudActionSelfMicrophoneFlow,$value")
        // Anything but true, null included, turns the mic off.
        if (value.isOn == true) {
            PublicLiveGameHelper.toggleMic(1, SudMicOnCallback)
        } else {
            PublicLiveGameHelper.toggleMic(0, SudMicOffCallback)
        }
    }
}
