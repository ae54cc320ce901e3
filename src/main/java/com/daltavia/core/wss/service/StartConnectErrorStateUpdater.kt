/*
 * Records an exception thrown while starting a connection. Unlike FailedStateUpdater it keeps
 * connectState at 4, the connecting code, so only the message reveals the error.
 */
package com.daltavia.core.wss.service

import wss.state.WssState

/**
 * 开始连接异常状态更新Lambda
 */
class StartConnectErrorStateUpdater(
    private val exception: Exception
) : (WssState) -> Unit {
    override fun invoke(state: WssState) {
        state.apply {
            isServiceCreated = true
            connectState = 4
            message = "start connect error:${exception.message}"
        }
    }
}
