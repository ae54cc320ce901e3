/*
 * Marks a WssState as connecting with connectState 4, the same code the start-connect updaters
 * write.
 */
package com.daltavia.core.wss.service

import wss.state.WssState

/**
 * 正在连接状态更新Lambda
 */
object ConnectingStateUpdater : (WssState) -> Unit {
    override fun invoke(state: WssState) {
        state.apply {
            isServiceCreated = true
            connectState = 4
            message = "connecting"
        }
    }
}
