/*
 * Marks a WssState as closed: the service stays flagged as created, connectState becomes 2 and the
 * message is "closed".
 */
package com.daltavia.core.wss.service

import wss.state.WssState

/**
 * 连接关闭状态更新Lambda
 */
object ClosedStateUpdater : (WssState) -> Unit {
    override fun invoke(state: WssState) {
        state.apply {
            isServiceCreated = true
            connectState = 2
            message = "closed"
        }
    }
}
