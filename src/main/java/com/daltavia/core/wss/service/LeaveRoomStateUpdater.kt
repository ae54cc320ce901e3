/*
 * Records a leave-room result under connectState 6, shared with JoinRoomStateUpdater, so the
 * message prefix "leaveRoom" is what distinguishes it.
 */
package com.daltavia.core.wss.service

import wss.state.WssState

/**
 * 离开房间状态更新Lambda
 */
class LeaveRoomStateUpdater(
    private val roomId: String,
    private val result: Boolean
) : (WssState) -> Unit {
    override fun invoke(state: WssState) {
        state.apply {
            isServiceCreated = true
            connectState = 6
            message = "leaveRoom::roomId:${roomId},result:${result}"
        }
    }
}
