/*
 * Fills a behavior event as a gift click in the live room, copying the id, mode and title of the
 * current room.
 */
package com.cydanix.dranolor.dranolor_api

import com.daltavia.core.analysis.behavior.BehaviorEventDto
import app.dranolor.state.DranoLorState

object GiftClickTrackAction : Function1<BehaviorEventDto, Unit> {
    override fun invoke(p1: BehaviorEventDto) {
        p1.event = "click-gift"
        p1.name = "直播间"
        // Each field calls getCurrentRoom() separately; with no current room, all three fields are
        // set to null.
        p1.roomId = DranoLorState.getCurrentRoom()?.id
        p1.roomType = DranoLorState.getCurrentRoom()?.mode?.toString()
        p1.title = DranoLorState.getCurrentRoom()?.liveTitle

    }

}
