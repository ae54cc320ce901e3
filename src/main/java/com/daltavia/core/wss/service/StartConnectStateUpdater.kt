/*
 * Sets connectState 4 with the message "start connect", a code shared with the connecting and
 * start-error updaters.
 */
package com.daltavia.core.wss.service

import wss.state.WssState

/**
 * 开始连接状态更新Lambda
 */
object StartConnectStateUpdater : (WssState) -> Unit {
    override fun invoke(state: WssState) {
        state.apply {
            isServiceCreated = true
            connectState = 4
            message = "start connect"
        }
    }
}
