/*
 * Writes a heartbeat outcome into a WssState under connectState 5.
 */
package com.daltavia.core.wss.service

import wss.state.WssState
import kotlin.jvm.internal.Ref

/**
 * 心跳状态更新Lambda
 */
class HeartbeatStateUpdater(
    private val isSuccess: Ref.BooleanRef
) : (WssState) -> Unit {
    override fun invoke(state: WssState) {
        state.apply {
            isServiceCreated = true
            connectState = 5
            // The BooleanRef is read when invoked, not when constructed, so a later change to the
            // ref is what gets logged.
            message = "HeartBeat::isSuccess:${isSuccess.element}"
        }
    }
}
