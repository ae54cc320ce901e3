/*
 * Fills a behavior event with fixed live-mini labels and the current room's id and mode from
 * DranoLorState; with no current room, both room fields become null.
 */
package com.cydanix.dranolor.dranolor_api

import app.dranolor.state.DranoLorState
import com.daltavia.core.analysis.behavior.BehaviorEventDto

object LiveMiniBehaviorTracker : (BehaviorEventDto) -> Unit {
    private fun fillLiveMiniEvent(dto: BehaviorEventDto) {
        dto.event = "live-mini"
        dto.name = "直播间"
        dto.roomId = DranoLorState.currentRoom?.id
        dto.roomType = DranoLorState.currentRoom?.mode?.toString()
        dto.title = "直播间"
    }

    override fun invoke(dto: BehaviorEventDto) {
        fillLiveMiniEvent(dto)
    }
}
