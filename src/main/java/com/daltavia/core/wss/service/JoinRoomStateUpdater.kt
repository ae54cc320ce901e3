/*
 * Records a join-room result in a WssState under connectState 6, the code LeaveRoomStateUpdater
 * also uses; only the message tells them apart.
 */
package com.daltavia.core.wss.service

import wss.state.WssState

/**
 * 加入房间状态更新Lambda
 */
class JoinRoomStateUpdater(
    private val roomId: String,
    private val result: Boolean
) : (WssState) -> Unit {
    override fun invoke(state: WssState) {
        state.apply {
            isServiceCreated = true
            connectState = 6
            message = "joinRoom::roomId:${roomId},result:${result}"
        }
    }
}
