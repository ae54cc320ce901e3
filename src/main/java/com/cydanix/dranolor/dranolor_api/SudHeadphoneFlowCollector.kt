/*
 * Mirrors the game's self-headphone state onto the live room's audio. Each SudActionSelfHeadphone
 * emitted is logged. Remote audio streams are then unmuted when isOn is true and muted otherwise,
 * through the RTC service of the shared DranoLorState mic controller.
 */
package com.cydanix.dranolor.dranolor_api

import app.dranolor.state.DranoLorState
import app.log6.LogFacade
import game.sud.action.SudActionSelfHeadphone
import kotlinx.coroutines.flow.FlowCollector

internal class SudHeadphoneFlowCollector(private val fragment: PublicLiveFragment) :
    FlowCollector<SudActionSelfHeadphone> {
    override suspend fun emit(value: SudActionSelfHeadphone) {
        applyHeadphoneMute(value)
    }

    private fun applyHeadphoneMute(value: SudActionSelfHeadphone) {
        LogFacade.info(fragment.TAG, "observeSudGame::sudActionSelfHeadphoneFlow,$value")
        // Because isOn is compared with true, any other value, null included, takes the muting
        // branch.
        if (value.isOn == true) {
            // With no mic controller or no RTC service, the change is skipped and nothing is
            // stored to apply later.
            if (DranoLorState.micController != null && DranoLorState.micController?.rtcService != null) {
                DranoLorState.micController?.rtcService?.muteAllRemoteAudioStream(false)
            }
        } else {
            if (DranoLorState.micController != null && DranoLorState.micController?.rtcService != null) {
                DranoLorState.micController?.rtcService?.muteAllRemoteAudioStream(true)
            }
        }
    }
}
